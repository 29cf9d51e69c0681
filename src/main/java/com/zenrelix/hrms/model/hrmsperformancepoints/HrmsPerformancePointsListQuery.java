/*
 * Holds the filter fields and menu id for a performance-points list request, on top of whatever
 * Pagination supplies.
 */
package com.zenrelix.hrms.model.hrmsperformancepoints;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

@Data
public class HrmsPerformancePointsListQuery extends Pagination {
    /**
     * 事由
     */
    private String matter;
    /**
     * 情况概述
     */
    private String situationDetail;
    /**
     * 加减分
     */
    private String plusMinusPoints;
    /**
     * 加减分细则
     */
    private String pointsRules;
    /**
     * 绩效年度
     */
    private String performanceYear;
    /**
     * 绩效季度
     */
    private String performanceQuater;
    /**
     * 自己上传的还是系统提取的
     */
    private String type;
    /**
     * 菜单ID
     */
    private String menuId;
}
