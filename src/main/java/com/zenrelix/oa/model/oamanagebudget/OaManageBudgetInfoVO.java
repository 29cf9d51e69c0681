package com.zenrelix.oa.model.oamanagebudget;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * 预算表
 */
@Data
public class OaManageBudgetInfoVO {

    /**
     * id
     */
    @JsonProperty("id")
    private String id;

    /**
     * 创建人员
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;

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
