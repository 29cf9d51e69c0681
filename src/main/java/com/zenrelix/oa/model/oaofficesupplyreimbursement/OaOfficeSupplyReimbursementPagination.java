/*
 * Query filters for paging the reimbursement list, added to the inherited Pagination settings.
 * applicationDate and applicationDept are lists, so each can carry several values, while every
 * other filter is a single string.
 */
package com.zenrelix.oa.model.oaofficesupplyreimbursement;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class OaOfficeSupplyReimbursementPagination extends Pagination {
    /**
     * 申请日期
     */
    private List<String> applicationDate;
    /**
     * 申请人姓名
     */
    private String applicantName;
    /**
     * 申请部门
     */
    private List<String> applicationDept;
    /**
     * 申请人
     */
    private String applicationId;
    /**
     * 报销金额
     */
    private String reimbursementAmount;
    /**
     * 报销事由
     */
    private String reimbursementReason;
    /**
     * 申请人或部门经理
     */
    private String sumApplyId;
    /**
     * 菜单主键
     */
    private String menuId;
}
