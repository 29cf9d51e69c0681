/*
 * Declares a service over MyBatis-Plus IService whose entity is HrmsPerformanceTotalPointEntity,
 * so both the inherited and the declared CRUD act on total-point records paged with
 * HrmsPerformanceTotalPointPagination. Two extra reads reach related data: annual evaluate
 * entities by performanceId and points entities by pointId. updateEnableMarkById links a record to
 * the workflow engine through a FlowModel.
 */
package com.zenrelix.hrms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.hrms.entity.HrmsPerformanceDepAnnualEvaluateEntity;
import com.zenrelix.hrms.entity.HrmsPerformancePointsEntity;
import com.zenrelix.hrms.entity.HrmsPerformanceTotalPointEntity;
import com.zenrelix.hrms.model.hrmsperformancetotalpoint.HrmsPerformanceTotalPointPagination;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

/**
 * 季度绩效评估表
 *
 */
public interface HrmsPerformanceDepQuarterEvaluateService extends IService<HrmsPerformanceTotalPointEntity> {
    /**
     * 列表
     *
     * @param pagination 分页参数
     * @return
     */
    List<HrmsPerformanceTotalPointEntity> getList(HrmsPerformanceTotalPointPagination pagination);

    /**
     * Same pagination as getList with an extra dataType string.
     */
    List<HrmsPerformanceTotalPointEntity> getTypeList(HrmsPerformanceTotalPointPagination pagination, String dataType);

    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    HrmsPerformanceTotalPointEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity 实体对象
     */
    void delete(HrmsPerformanceTotalPointEntity entity);

    /**
     * 新建
     *
     * @param entity 实体对象
     */
    void create(HrmsPerformanceTotalPointEntity entity);

    /**
     * 更新
     *
     * @param id     主键值
     * @param entity 实体对象
     * @return ignore
     */
    boolean update(String id, HrmsPerformanceTotalPointEntity entity);

    /**
     * Returns HrmsPerformanceDepAnnualEvaluateEntity rows, a different entity from the one this
     * service manages.
     */
    List<HrmsPerformanceDepAnnualEvaluateEntity> getAnnualPerformanceEvaluateList(String performanceId);

    /**
     * Returns HrmsPerformancePointsEntity rows for a pointId, again outside this service's own
     * entity.
     */
    List<HrmsPerformancePointsEntity> getQuarterPerformancePointList(String pointId);

    /**
     * Returns void and declares no checked exceptions, unlike the transfer service's version,
     * which returns boolean and throws Exception.
     */
    void updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel);
}
