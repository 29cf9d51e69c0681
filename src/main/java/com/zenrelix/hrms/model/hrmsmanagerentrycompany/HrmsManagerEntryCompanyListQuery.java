/*
 * Carries the filters of a paged list request; entryDate is a list, the rest single strings, and
 * page settings come from Pagination.
 */
package com.zenrelix.hrms.model.hrmsmanagerentrycompany;

import com.zenrelix.common.base.Pagination;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

/**
 * Lombok's generated equals and hashCode compare only these fields, not the inherited paging ones.
 */
@Data
public class HrmsManagerEntryCompanyListQuery extends Pagination {

    /**
     * 姓名
     */
    private String name;

    /**
     * 性别
     */
    private String gender;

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
     * 工作城市
     */
    @JsonProperty("workCity")
    private String workCity;
}
