/*
 * Carries one fee statement record in and out as JSON: workflow routing fields, the two
 * contracting parties, the billing period, tax and amount fields, display names, and three child
 * lists. Lombok's @Data generates the accessors, equals, hashCode and toString. Jackson matches
 * JSON keys to fields through those accessors or through the explicit @JsonProperty names.
 */
package com.zenrelix.oa.model.oafeestatement;

import com.zenrelix.oa.entity.OaFeeStatementRecordEntity;
import com.zenrelix.oa.entity.OaFeeStatementTypeEntity;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;
import java.util.Map;

@Data
public class OaFeeStatementUpForm {
    private String id;
    @JsonProperty("status")
    private Integer status;
    @JsonProperty("flowId")
    private String flowId;
    @JsonProperty("taskId")
    private String taskId;
    @JsonProperty("templateId")
    private String templateId;
    private Map<String, List<String>> candidateList;

    //单据号  id
    @JsonProperty("creatorUserId")
    private String creatorUserId;//申请人
    @JsonProperty("creatorTime")
    private String creatorTime;//申请日期

    //申请人信息
    @JsonProperty("customer")
    private String customer;//甲方公司
    /**
     * The explicit key matters here: Lombok names the getter getBCompany, from which Jackson would
     * derive the key bcompany, so without this annotation a JSON bCompany value would not bind.
     */
    @JsonProperty("bCompany")
    private String bCompany;//乙方公司
    @JsonProperty("contractId")
    private String contractId;//关联合同
    @JsonProperty("contractCompanyId")
    private String contractCompanyId;//关联合同公司

    //基本信息
    @JsonProperty("statementType")
    private String statementType;//账单类型

    @JsonProperty("statementTypeOthers")
    private String statementTypeOthers;//账单类型其他

    @JsonProperty("othersApprover")
    private String othersApprover;//其他账单审批人

    @JsonProperty("settlementStartDate")
    private Date settlementStartDate;//帐期开始
    @JsonProperty("settlementEndDate")
    private Date settlementEndDate;//帐期结束
    /**
     * Is held as an array independent of settlementStartDate and settlementEndDate; nothing in
     * this class keeps them in step.
     */
    @JsonProperty("settlementDate")
    private Date[] settlementDate;//帐期
    @JsonProperty("invoiceType")
    private String invoiceType;//发票名称
    @JsonProperty("taxItems")
    private String taxItems;//计税项目
    @JsonProperty("taxRate")
    private String taxRate;//发票税率
    /**
     * This and the amount fields below are plain strings, so binding accepts any text and this
     * class does no numeric or range checking.
     */
    @JsonProperty("effectiveContractAmount")
    private String effectiveContractAmount;//有效合同金额

    @JsonProperty("confirmIncome")
    private String confirmIncome;//营收确认
    @JsonProperty("baseCharge")
    private String baseCharge;//基础沟通费
    @JsonProperty("paymentReward")
    private String paymentReward;//回款奖励
    @JsonProperty("settlementAmount")
    private String settlementAmount;//结算金额
    @JsonProperty("attachments")
    private String attachments;
    //关联查询字段
    @JsonProperty("statementTypeName")
    private String statementTypeName;//账单类型
    @JsonProperty("customerName")
    private String customerName;//甲方公司
    @JsonProperty("bCompanyName")
    private String bCompanyName;//乙方公司
    @JsonProperty("invoiceTypeName")
    private String invoiceTypeName;//发票名称
    @JsonProperty("creatorUserName")
    private String creatorUserName;//申请人
    @JsonProperty("taxRateName")
    private String taxRateName;//发票税率名称

    //other
    @JsonProperty("remark")
    private String remark;//备注
    private List<OaFeeStatementRecordEntity> recordList;//合作历史记录表
    /**
     * Uses the same element type as returnPaymentList; only the list a row sits in tells the two
     * apart.
     */
    private List<OaFeeStatementTypeEntity> serviceFeelList;//服务费
    private List<OaFeeStatementTypeEntity> returnPaymentList;//回款奖励
}
