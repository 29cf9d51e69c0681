/*
 * Carries one project-manager budget adjustment as plain strings, each bound by @JsonProperty to a
 * JSON key of the same name. Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package com.zenrelix.oa.model.oafmssignapply;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * 项目经理调整
 *
 */
@Data
public class OaGlBudgetChangeModel {

    /**
     * 调整类型
     */
    @JsonProperty("changeType")
    private String changeType;

    /**
     * Bound to the JSON key budgetType as a free-form string, so no set of allowed values is
     * checked here.
     */
    @JsonProperty("budgetType")
    private String budgetType;

    /**
     * 金额
     */
    @JsonProperty("budgetMount")
    private String budgetMount;

    /**
     * 回写营销预算：供应商
     */
    @JsonProperty("supplierName")
    private String supplierName;

    /**
     * 说明
     */
    @JsonProperty("description")
    private String description;

    /**
     * 归属线下预算
     */
    @JsonProperty("budgetId")
    private String budgetId;

}
