/*
 * Holds a budget record's fields as JSON input for creating one. Each value, amounts and creation
 * time included, arrives as a raw string with no parsing or checks here. Each JSON key matches its
 * field name exactly, "inoviceMount" included.
 */
package com.zenrelix.oa.model.oamanagebudget;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class OaManageBudgetCrForm {

    /**
     * 创建人员
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * 创建时间
     */
    @JsonProperty("creatorTime")
    private String creatorTime;

    /**
     * 预算年份
     */
    @JsonProperty("year")
    private String year;

    /**
     * 预算部门id
     */
    @JsonProperty("deptId")
    private String deptId;

    /**
     * 预算类别
     */
    @JsonProperty("budgetType")
    private String budgetType;

    /**
     * 预算金额
     */
    @JsonProperty("budgetMount")
    private String budgetMount;

    /**
     * 供应商
     */
    @JsonProperty("supplierName")
    private String supplierName;

    /**
     * 备注说明
     */
    @JsonProperty("description")
    private String description;

    /**
     * 预算科目
     */
    @JsonProperty("budgetAccount")
    private String budgetAccount;

    /**
     * 主管人员
     */
    @JsonProperty("managerUserId")
    private String managerUserId;

    /**
     * 申请金额
     */
    @JsonProperty("applyMount")
    private String applyMount;

    /**
     * 已付金额
     */
    @JsonProperty("paidMount")
    private String paidMount;

    /**
     * 发票金额
     */
    @JsonProperty("inoviceMount")
    private String inoviceMount;

}
