/*
 * Bundles paging with the performance total point list filters, repeating the list query's year,
 * quarter and menu and adding applicant, department, option and mark filters.
 */
package com.zenrelix.hrms.model.hrmsperformancetotalpoint;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class HrmsPerformanceTotalPointPagination extends Pagination {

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

    /**
     * These are unvalidated strings with the same names as the type and applyId fields of the list
     * rows.
     */
    private String type;

    private String applyId;

    /**
     * 申请人员
     */
    private String applyPerson;

    /**
     * 申请部门
     */
    private String applyDepartment;

    /**
     * 绩效选项选择
     */
    private List<String> performanceOptions;

    /**
     * 文档标记
     */
    private String documentationMark;

    /**
     * 有效标志
     */
    private String enabledMark;
}
