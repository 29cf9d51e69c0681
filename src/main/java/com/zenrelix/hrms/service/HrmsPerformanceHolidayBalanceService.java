/*
 * Declares the service for HrmsPerformanceHolidayBalanceEntity on MyBatis-Plus IService, providing
 * per-record CRUD plus one lookup by period and organizations.
 * HrmsPerformanceHolidayBalancePService returns this same entity type from its compute methods, so
 * both services deal with these records.
 */
package com.zenrelix.hrms.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.hrms.entity.HrmsPerformanceHolidayBalanceEntity;
import com.zenrelix.hrms.model.hrmsperformanceholidaybalance.HrmsPerformanceHolidayBalancePagination;

import java.util.List;

/**
 * 员工假期额度表
 *
 */
public interface HrmsPerformanceHolidayBalanceService extends IService<HrmsPerformanceHolidayBalanceEntity> {
    /**
     * 功能描述：列表
     *
     * 参数：  分页参数
     * 返回：
     */
    List<HrmsPerformanceHolidayBalanceEntity> getList(HrmsPerformanceHolidayBalancePagination pagination);

    /**
     * Same pagination as getList with an extra dataType string, returning a plain list.
     */
    List<HrmsPerformanceHolidayBalanceEntity> getTypeList(HrmsPerformanceHolidayBalancePagination pagination, String dataType);

    /**
     * 功能描述：信息
     *
     * 参数：  主键值
     * 返回：
     */
    HrmsPerformanceHolidayBalanceEntity getInfo(String id);

    /**
     * 功能描述：删除
     *
     * 参数：  实体对象
     * 返回：
     */
    void delete(HrmsPerformanceHolidayBalanceEntity entity);

    /**
     * 功能描述：新建
     *
     * 参数：  实体对象
     * 返回：
     */
    void create(HrmsPerformanceHolidayBalanceEntity entity);

    /**
     * 功能描述：更新
     *
     * 参数：  主键值  实体对象
     * 返回： ignore
     */
    boolean update(String id, HrmsPerformanceHolidayBalanceEntity entity);

    /**
     * Takes periodName and a list of orgIds, both as Strings, and returns the matching entities as
     * a list.
     */
    List<HrmsPerformanceHolidayBalanceEntity> getListByCdate(String periodName, List<String> orgIds);
}
