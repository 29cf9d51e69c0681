/*
 * Node codes for project trend entries, with one apply node and one audit node for each of start,
 * acceptance, project manager change and after-sales transfer.
 */
package com.zenrelix.contract.utils;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 项目动态节点
 */
@Getter
@AllArgsConstructor
public enum ProjectTrendsEnum {
    START_APPLY("startApply", "开工申请"),
    START_AUDIT("startAudit", "开工审核"),
    ACCEPTED_APPLY("acceptedApply", "验收申请"),
    ACCEPTED_AUDIT("acceptedAudit", "验收审核"),
    CHANGE_HEADER_APPLY("changeHeaderApply", "变更项目经理申请"),
    CHANGE_HEADER_AUDIT("changeHeaderAudit", "变更项目经理审核"),
    TRANSFER_APPLY("transferApply", "移交售后申请"),
    TRANSFER_AUDIT("transferAudit", "移交售后审核");

    private final String node;
    private final String name;
}
