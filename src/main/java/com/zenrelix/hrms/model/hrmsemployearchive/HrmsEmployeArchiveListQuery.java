/*
 * Carries the filter fields of an employee-archive list request alongside the paging settings
 * inherited from Pagination, with Lombok @Data generating the accessors Jackson binds.
 */
package com.zenrelix.hrms.model.hrmsemployearchive;

import com.zenrelix.common.base.Pagination;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class HrmsEmployeArchiveListQuery extends Pagination {
    private String name;
    /**
     * Pins the JSON key to cEmail, since Jackson would otherwise derive cemail from the getCEmail
     * accessor.
     */
    @JsonProperty("cEmail")
    private String cEmail;
    private Long sortCode;
    //档案类型
    private String archiveType;
    //员工类型
    private String employeeType;
    //员工状态
    private String employeeState;
    //任职部门
    private String entryDepartment;
    //岗位
    private String station;
    //性别
    private String gander;
    private String menuId;

}
