/*
 * Attachment categories, each with a type code that attachment deletes filter on and a display
 * name.
 */
package com.zenrelix.contract.utils;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 附件类型
 */
@Getter
@AllArgsConstructor
public enum AttachmentTypeEnum {
    CONTRACT_TYPE("contract", "合同附件"),
    DOUBLE_SIGNED_CONTRACT_TYPE("doubleSignedContract", "双签合同附件"),
    FRAMEWORK_AGREEMENT("frameworkAgreement", "框架协议附件"),
    NO_CONTRACT_TYPE("noContract", "无合同附件"),
    PROJECT_ACCEPT_TYPE("projectAccept", "项目验收附件"),
    PROJECT_AUTHORIZATION_TYPE("projectAuthorization", "项目授权附件"),
    PROJECT_BEFORE_SUPPORT_TYPE("projectBeforeSupport", "售前支持附件"),
    PROJECT_PLAN_TYPE("projectPlan", "项目计划附件"),
    PROJECT_QUESTION_TYPE("projectQuestion", "项目问题附件"),
    QUOTATION_PROFIT_TYPE("quotationProfit", "报价利润附件"),
    REPORTING_TYPE("reporting", "项目报备附件");

    /**
     * Passed as the type argument to attachment deletion, so records sharing an id do not delete
     * each other's attachment categories.
     */
    private final String type;
    private final String name;
}
