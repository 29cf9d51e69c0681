package com.zenrelix.hrms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.hrms.entity.HrmsManagerChangeRegularEntity;
import com.zenrelix.hrms.model.hrmsmanagerchangeregular.HrmsManagerChangeRegularPagination;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

/**
 * 员工转正申请
 *
 */
public interface HrmsManagerChangeRegularService extends IService<HrmsManagerChangeRegularEntity> {
    /**
     * 列表
     *
     * @param pagination 分页参数
     * @return
     */
    List<HrmsManagerChangeRegularEntity> getList(HrmsManagerChangeRegularPagination pagination);

    /**
     * Same pagination as getList plus a dataType string that selects the query variant.
     */
    List<HrmsManagerChangeRegularEntity> getTypeList(HrmsManagerChangeRegularPagination pagination, String dataType);

    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    HrmsManagerChangeRegularEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity 实体对象
     */
    void delete(HrmsManagerChangeRegularEntity entity);

    /**
     * Count counterpart of getList that takes the same pagination; it returns a primitive long, so
     * the result is never null.
     */
    long getCount(HrmsManagerChangeRegularPagination pagination);

    /**
     * 新建
     *
     * @param entity 实体对象
     */
    void create(HrmsManagerChangeRegularEntity entity);

    /**
     * 更新
     *
     * @param id     主键值
     * @param entity 实体对象
     * @return ignore
     */
    boolean update(String id, HrmsManagerChangeRegularEntity entity);

    /**
     * Takes the workflow FlowModel with the new enableMark and declares a checked Exception, so
     * callers must handle or propagate workflow failures.
     */
    boolean updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel) throws Exception;
    /**
     * Needs only the id and reports the outcome as a boolean that callers should check.
     */
    boolean changeRegular(String id);
 }
