package com.zenrelix.hrms.model.hrmsperformanceholidaybalancep;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 年假余额查询
 */
@Data
public class HrmsPerformanceHolidayBalancePPagination extends Pagination {
    /**
     * 客户id
     */
    private String userid;
    /**
     * 名称
     */
    private String name;
    /**
     * 创建时间
     */
    private String cdate;
    /**
     * 属性值
     */
    private String attrsValue;
    /**
     *  周期起始 年假
     */
    private String njPeriodBegin;
    /**
     *  权限菜单
     */
    private String menuId;
}
