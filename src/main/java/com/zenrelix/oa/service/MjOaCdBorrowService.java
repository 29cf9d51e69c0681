package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.oa.entity.MjOaCdBorrowEntity;
import com.zenrelix.oa.model.mjoacdborrow.MjOaCdBorrowPagination;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

/**
 * 车单借用单
 *
 */
public interface MjOaCdBorrowService extends IService<MjOaCdBorrowEntity> {

    /**
     * 列表
     *
     * @param mjOaCdBorrowPagination
     * @return
     */
    List<MjOaCdBorrowEntity> getList(MjOaCdBorrowPagination mjOaCdBorrowPagination);

    /**
     * 列表
     *
     * @param type
     * @return
     */
    List<MjOaCdBorrowEntity> getTypeList(MjOaCdBorrowPagination mjOaCdBorrowPagination, String type);

    /**
     * 信息
     *
     * @param id
     * @return
     */
    MjOaCdBorrowEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity
     * @return
     */
    void delete(MjOaCdBorrowEntity entity);

    /**
     * 创建
     *
     * @param entity 实体对象
     */
    void create(MjOaCdBorrowEntity entity);

    /**
     * 更新
     *
     * @param id 主键
     * @param entity 实体对象
     */
    boolean update(String id, MjOaCdBorrowEntity entity);

    /**
     * Moves the record with this id to a new enabled mark as a workflow step, with flowModel
     * carrying the flow context. It declares DataException, unlike update, so callers must catch
     * or pass it on.
     */
    boolean updateEnableMarkById(String id, Integer enabledMark, FlowModel flowModel) throws DataException;
}
