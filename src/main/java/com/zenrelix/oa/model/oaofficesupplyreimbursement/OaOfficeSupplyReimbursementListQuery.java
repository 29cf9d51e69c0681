/*
 * Filter criteria for a paged reimbursement list, with paging fields inherited from Pagination.
 */
package com.zenrelix.oa.model.oaofficesupplyreimbursement;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * applicationDate and applicationDept are lists, so each can carry several values.
 * reimbursementAmount stays a String, so no numeric check happens here.
 */
@Data
public class OaOfficeSupplyReimbursementListQuery extends Pagination {
    /**
     * 申请日期
     */
    private List<String> applicationDate;

    /**
     * 申请人
     */
    private String applicantName;

    /**
     * 申请部门
     */
    private List<String> applicationDept;

    /**
     * 申请人id
     */
    private String applicationId;

    /**
     * 报销金额
     */
    private String reimbursementAmount;

    /**
     * 报销理由
     */
    private String reimbursementReason;

    /**
     * 关联申请总表
     */
    private String sumApplyId;

    /**
     * 菜单id
     */
    private String menuId;
}
