package com.zenrelix.hrms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.hrms.entity.HrmsManagerDepartEntity;
import com.zenrelix.hrms.model.hrmsmanagerdepart.HrmsManagerDepartCrForm;
import com.zenrelix.hrms.model.hrmsmanagerdepart.HrmsManagerDepartPagination;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

/**
 * 离职管理
 */
public interface HrmsManagerDepartService extends IService<HrmsManagerDepartEntity> {
    /**
     * 列表
     *
     * @param pagination 分页参数
     * @return
     */
    List<HrmsManagerDepartEntity> getList(HrmsManagerDepartPagination pagination);

    /**
     * Count counterpart of getList that takes the same pagination; it returns a primitive long,
     * never null.
     */
    long getCount(HrmsManagerDepartPagination pagination);

    /**
     * Same pagination as getList plus a dataType string that selects the query variant.
     */
    List<HrmsManagerDepartEntity> getTypeList(HrmsManagerDepartPagination pagination, String dataType);

    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    HrmsManagerDepartEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity 实体对象
     */
    void delete(HrmsManagerDepartEntity entity);

    /**
     * 新建
     *
     * @param entity 实体对象
     */
    void create(HrmsManagerDepartEntity entity);

    /**
     * 更新
     *
     * @param id     主键值
     * @param entity 实体对象
     * @return ignore
     */
    boolean update(String id, HrmsManagerDepartEntity entity);

    /**
     * Receives the whole entity rather than an id and declares a checked Exception that callers
     * must handle or propagate.
     */
    void confirmDepart(HrmsManagerDepartEntity entity) throws Exception;

    /**
     * 根据code获取name字段
     *
     * @param list
     */
    void getNameByCode(List<HrmsManagerDepartCrForm> list);

    /**
     * Takes the workflow FlowModel with the new enableMark and declares a checked Exception, so
     * workflow failures reach the caller.
     */
    boolean updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel) throws Exception;
}
