package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.oa.entity.OaWorkitemEntity;
import com.zenrelix.oa.model.oaworkitem.OaWorkitemPagination;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

/**
 * 工作事项表
 *
 */
public interface OaWorkitemService extends IService<OaWorkitemEntity> {


    /**
     * 列表
     *
     * @param pagination 请求参数
     * @return
     */
    List<OaWorkitemEntity> getList(OaWorkitemPagination pagination);

    /**
     * Lists the rows that match the pagination's filters: one page when dataType is "0", else all.
     */
    List<OaWorkitemEntity> getTypeList(OaWorkitemPagination pagination, String dataType);


    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    OaWorkitemEntity getInfo(String id);


    /**
     * 删除
     *
     * @param entity 实体对象
     */
    void delete(OaWorkitemEntity entity);


    /**
     * 新建
     *
     * @param entity 实体对象
     */
    void create(OaWorkitemEntity entity);


    /**
     * 更新
     *
     * @param id     主键值
     * @param entity 实体对象
     * @return
     */
    boolean update(String id, OaWorkitemEntity entity);

    /**
     * 流程自动结束方法
     *  @param id 主键
     * @param enableMark 状态
     * @param flowModel 流程节点处理的数据
     */
    boolean updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel) throws DataException;
}
