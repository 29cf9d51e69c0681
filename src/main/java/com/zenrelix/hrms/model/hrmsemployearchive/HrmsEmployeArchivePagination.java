/*
 * Combines paging settings from Pagination with the search filters of an employee-archive page
 * query, and also carries a department selector tree and a list of integer flow entries.
 */
package com.zenrelix.hrms.model.hrmsemployearchive;

import com.zenrelix.common.base.Pagination;
import com.zenrelix.system.permission.model.organize.OrganizeDepartSelectorListVO;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

@Data
public class HrmsEmployeArchivePagination extends Pagination {
    private String name;
    private Long sortCode;
    /**
     * Explicit naming keeps the key cEmail rather than Jackson's derived cemail.
     */
    @JsonProperty("cEmail")
    private String cEmail;
    private String code;
    private String employeeType;
    private String employeeState;
    private String entryDepartment;
    private String entryCompany;
    private String phone;
    private String cardNumber;
    private String station;
    private String gander;
    private String menuId;

    private String archiveType;

    /**
     * 定义部门
     */
    List<OrganizeDepartSelectorListVO> treeOrgData;
    /**
     * 流程列表
     */
    List<Integer> flowList;
}
