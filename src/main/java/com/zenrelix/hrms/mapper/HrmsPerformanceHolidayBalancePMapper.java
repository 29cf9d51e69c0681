/*
 * Manages HrmsPerformanceHolidayBalancePEntity rows. The set, add and update methods take a form
 * or pagination object, while two calls take no arguments at all. The @Mapper annotation lets
 * MyBatis register the interface as a mapper.
 */
package com.zenrelix.hrms.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.hrms.entity.HrmsPerformanceHolidayBalancePEntity;
import com.zenrelix.hrms.model.hrmsperformanceholidaybalance.HrmsPerformanceHolidayBalanceCrForm;
import com.zenrelix.hrms.model.hrmsperformanceholidaybalance.HrmsPerformanceHolidayBalancePagination;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * 员工假期余额
 *
 */
@Mapper
public interface HrmsPerformanceHolidayBalancePMapper extends BaseMapper<HrmsPerformanceHolidayBalancePEntity> {
    Integer setHoliday(HrmsPerformanceHolidayBalanceCrForm hrmsPerformanceHolidayBalanceCrForm);

    Integer addHoliday(HrmsPerformanceHolidayBalancePagination hrmsPerformanceHolidayBalancePEntity);

	Integer updateCurrentHoliday(HrmsPerformanceHolidayBalancePagination hrmsPerformanceHolidayBalancePEntity);

	/**
	 * Takes no arguments and returns nothing, so it acts on whatever rows its statement selects,
	 * with no filter from the caller and no count back.
	 */
	void synchronousCurrentHoliday();

	List<HrmsPerformanceHolidayBalancePEntity> getNotSameBalanceList();
}
