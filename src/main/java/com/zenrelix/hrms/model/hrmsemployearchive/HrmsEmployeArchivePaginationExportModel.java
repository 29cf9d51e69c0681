/*
 * Carries paged query input: the inherited Pagination settings plus optional filter values such as
 * keyword, archive type, name, employee type and state, department, station and gender, all held
 * as strings except the sort code.
 */
package com.zenrelix.hrms.model.hrmsemployearchive;

import com.zenrelix.common.base.Pagination;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * Lombok generates the accessors, so Jackson would read getCEmail as "cemail"; the JsonProperty on
 * cEmail keeps the "cEmail" key.
 */
@Data
public class HrmsEmployeArchivePaginationExportModel extends Pagination {
    /**
     * 关键字（值/字段）
     */
    private String selectKey;

    /**
     * 扩展字段Json
     */
    private String json;

    /**
     * 排序码
     */
    private Long sortCode;

    /**
     * 邮箱
     */
    @JsonProperty("cEmail")
    private String cEmail;

    /**
     * 日期类型
     */
    private String dataType;

    /**
     * 档案类型
     */
    private String archiveType;

    /**
     * 姓名
     */
    private String name;

    /**
     * 员工类别
     */
    private String employeeType;

    /**
     * 员工状态
     */
    private String employeeState;

    /**
     * 入职部门
     */
    private String entryDepartment;

    /**
     * 入职岗位
     */
    private String station;

    /**
     * 性别
     */
    private String gander;

}
