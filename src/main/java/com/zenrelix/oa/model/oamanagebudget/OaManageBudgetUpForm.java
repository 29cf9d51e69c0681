/*
 * Receives a budget record from a create or update request. Jackson binds each key named in
 * @JsonProperty to its field, and Lombok @Data supplies the accessors. Unlike the list view,
 * creatorTime here is a plain String with no date pattern, so the text the client sends is kept
 * unparsed.
 */
package com.zenrelix.oa.model.oamanagebudget;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * All amounts are strings, so a value such as "12.50" is stored verbatim, and this class makes no
 * range or format check.
 */
@Data
public class OaManageBudgetUpForm {
    /**
     * 主键Id
     */
    private String id;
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
     * 年度
     */
    @JsonProperty("year")
    private String year;
    /**
     * 成本中心
     */
    @JsonProperty("deptId")
    private String deptId;
    /**
     * 业务类型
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
     * 备注
     */
    @JsonProperty("description")
    private String description;
    /**
     * 预算子账户
     */
    @JsonProperty("budgetAccount")
    private String budgetAccount;
    /**
     * 负责人员
     */
    @JsonProperty("managerUserId")
    private String managerUserId;
    /**
     * 已申请
     */
    @JsonProperty("applyMount")
    private String applyMount;
    /**
     * 已付款
     */
    @JsonProperty("paidMount")
    private String paidMount;
    /**
     * 已开票
     */
    @JsonProperty("inoviceMount")
    private String inoviceMount;
}
