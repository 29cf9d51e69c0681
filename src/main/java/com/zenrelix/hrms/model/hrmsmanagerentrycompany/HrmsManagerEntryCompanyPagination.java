/*
 * Holds the same filters as the list query, without the JSON key annotation on workCity, and adds
 * flow state both as a single value and as a list of values.
 */
package com.zenrelix.hrms.model.hrmsmanagerentrycompany;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * Generated equals and hashCode ignore the inherited Pagination fields.
 */
@Data
public class HrmsManagerEntryCompanyPagination extends Pagination {

    /**
     * 姓名
     */
    private String name;

    /**
     * 性别
     */
    private String gender;

    /**
     * 工作城市
     */
    private String workCity;

    /**
     * 入职日期
     */
    private List<String> entryDate;

    /**
     * 职务
     */
    private String positionId;

    /**
     * 组织
     */
    private String organizeId;

    /**
     * 员工类型
     */
    private String employeeType;

    /**
     * 审批领导
     */
    private String approveLeader;

    /**
     * 当前菜单id
     */
    private String menuId;

    /**
     * 流程状态
     */
    private Integer flowState;

    /**
     * 流程状态列表
     */
    private List<Integer> flowStateList;
}
