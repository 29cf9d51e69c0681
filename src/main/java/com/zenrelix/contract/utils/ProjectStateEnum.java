/*
 * Project states, each pairing a stored string code with a display name, covering start
 * application and approval, assignment, implementation, acceptance, handover to after-sales and
 * project manager change.
 */
package com.zenrelix.contract.utils;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 项目状态
 */
@Getter
@AllArgsConstructor
public enum ProjectStateEnum {
    notStartApply_state("notStartApply", "未申请开工"),
    startAudit_state("startAudit", "开工审核中"),
    pass_state("pass", "开工通过"),
    unassigned_state("unassigned", "待分配"),
    inOperation_state("inOperation", "实施中"),
    toBeAccepted_state("toBeAccepted", "验收审核中"),
    accepted("accepted", "已验收"),
    toAfterSales_state_apply("toAfterSalesApply", "移交售后审核中"),
    toAfterSales_state("toAfterSales", "已移交售后"),
    change_header_apply("changeHeaderApply", "变更项目经理");

    private final String state;
    private final String name;
}
