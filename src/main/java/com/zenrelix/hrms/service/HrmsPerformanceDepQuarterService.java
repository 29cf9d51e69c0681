package com.zenrelix.hrms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.hrms.entity.HrmsPerformanceDepAnnualEntity;
import com.zenrelix.hrms.model.hrmsperformancedepannual.HrmsPerformanceDepAnnualPagination;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

/**
 * 季度目标表
 *
 */
public interface HrmsPerformanceDepQuarterService extends IService<HrmsPerformanceDepAnnualEntity> {
    /**
     * 列表
     *
     * @param pagination 分页参数
     * @return
     */
    List<HrmsPerformanceDepAnnualEntity> getList(HrmsPerformanceDepAnnualPagination pagination);

    /**
     * Same pagination as getList plus a dataType string that selects the query variant.
     */
    List<HrmsPerformanceDepAnnualEntity> getTypeList(HrmsPerformanceDepAnnualPagination pagination, String dataType);

    /**
     * 信息
     *
     * @param id 主键值
     * @return
     */
    HrmsPerformanceDepAnnualEntity getInfo(String id);

    /**
     * 删除
     *
     * @param entity 实体对象
     */
    void delete(HrmsPerformanceDepAnnualEntity entity);

    /**
     * 新建
     *
     * @param entity 实体对象
     */
    void create(HrmsPerformanceDepAnnualEntity entity);

    /**
     * 更新
     *
     * @param id     主键值
     * @param entity 实体对象
     * @return ignore
     */
    boolean update(String id, HrmsPerformanceDepAnnualEntity entity);

    /**
     * Returns every row that matches primaryListId as a list.
     */
    List<HrmsPerformanceDepAnnualEntity> getListByPrimaryId(String primaryListId);

    /**
     * 更新
     *
     * @param id     主键值
     */

    void updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel);


}
