/*
 * Carries the year, quarter and menu filters for a performance total point list request, on top of
 * the inherited paging fields.
 */
package com.zenrelix.hrms.model.hrmsperformancetotalpoint;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

@Data
public class HrmsPerformanceTotalPointListQuery extends Pagination {

    /**
     * 绩效年度
     */
    private String performanceYear;

    /**
     * 绩效季度
     */
    private String performanceQuarter;

    /**
     * 菜单ID
     */
    private String menuId;
}
