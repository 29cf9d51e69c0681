/*
 * Carries one budget record as plain strings, with each field bound to the JSON key named in its
 * annotation, while Lombok's @Data supplies accessors, equals, hashCode and toString.
 */
package com.zenrelix.oa.model.oabudgetbuy;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class OaManageBudgetInfoModel {
    @JsonProperty("year")
    private String year;
    @JsonProperty("deptId")
    private String deptId;
    @JsonProperty("budgetType")
    private String budgetType;
    /**
     * Amounts are strings, so binding does no numeric parsing or range checks.
     */
    @JsonProperty("budgetMount")
    private String budgetMount;
    @JsonProperty("supplierName")
    private String supplierName;
    @JsonProperty("description")
    private String description;
    @JsonProperty("budgetAccount")
    private String budgetAccount;
    @JsonProperty("managerUserId")
    private String managerUserId;
    @JsonProperty("applyMount")
    private String applyMount;
    @JsonProperty("paidMount")
    private String paidMount;
    /**
     * The JSON key must match this spelling exactly to bind.
     */
    @JsonProperty("inoviceMount")
    private String inoviceMount;


}
