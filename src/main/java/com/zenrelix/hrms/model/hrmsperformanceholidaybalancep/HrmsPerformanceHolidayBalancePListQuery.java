package com.zenrelix.hrms.model.hrmsperformanceholidaybalancep;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 员工带薪休假每日余额
 *
 */
@Data
public class HrmsPerformanceHolidayBalancePListQuery extends Pagination {

    /**
     * 员工ID
     */
    private String userid;

    /**
     * 名字
     */
    private String name;

    /**
     * 初始化日期
     */
    private String cdate;

    /**
     * 假期类型
     */
    private String attrsValue;

    /**
     * 年假周期
     */
    private String njPeriodBegin;

    /**
     * 菜单ID
     */
    private String menuId;
}
