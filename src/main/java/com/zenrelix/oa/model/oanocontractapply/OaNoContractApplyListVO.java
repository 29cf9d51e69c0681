/*
 * Flat row for one application in a list response. Jackson writes each field under its
 * @JsonProperty name, which here always matches the field name, and Lombok @Data supplies getters,
 * setters, equals and hashCode. Dates travel as Long numbers and the amount as BigDecimal, so this
 * class applies no date or rounding formatting.
 */
package com.zenrelix.oa.model.oanocontractapply;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class OaNoContractApplyListVO {
    private String id;

    /**
     * 合同编码
     */
    @JsonProperty("contractCode")
    private String contractCode;
    /**
     * 合同名称
     */
    @JsonProperty("contractName")
    private String contractName;
    /**
     * 客户id
     */
    @JsonProperty("customerId")
    private String customerId;
    /**
     * 客户名称
     */
    @JsonProperty("customerName")
    private String customerName;
    /**
     * 约定签约日期
     */
    @JsonProperty("expectedSignDate")
    private Long expectedSignDate;
    /**
     * 预计合同金额
     */
    @JsonProperty("expectedContractAmount")
    private BigDecimal expectedContractAmount;
    /**
     * 申请人id
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 申请人
     */
    @JsonProperty("creatorUserName")
    private String creatorUserName;
    /**
     * 申请时间
     */
    @JsonProperty("creatorTime")
    private Long creatorTime;
    /**
     * 流程是否发起
     */
    @JsonProperty("flowState")
    private Integer flowState;
    /**
     * 审批状态
     */
    @JsonProperty("status")
    private String status;
    /**
     * 审批状态
     */
    @JsonProperty("statusName")
    private String statusName;

    /**
     * 公司/子公司
     */
    @JsonProperty("companyId")
    private String companyId;

    /**
     * 申请人所在公司
     */
    @JsonProperty("creatorCompanyId")
    private String creatorCompanyId;

    /**
     * 关联客户id
     */
    @JsonProperty("customerIds")
    private String customerIds;

    /**
     * 关联客户名称
     */
    @JsonProperty("customerNames")
    private String customerNames;
    /**
     * A free-form string serialized as specialType; this class places no constraint on its values.
     */
    @JsonProperty("specialType")
    private String specialType;
    /**
     * 业务员
     */
    @JsonProperty("salerId")
    private String salerId;

    /**
     * 业务员
     */
    @JsonProperty("salerName")
    private String salerName;

}
