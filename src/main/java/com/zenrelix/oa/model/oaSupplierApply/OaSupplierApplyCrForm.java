/*
 * Holds the fields of a supplier application sent in as JSON, on top of whatever the inherited
 * flow task request carries. Jackson binds each JSON key onto a field through the getters and
 * setters that Lombok generates. Supplier, bank and contact details are kept mostly as strings,
 * the two amounts as BigDecimal, and the attachments as five separate lists of attachment forms.
 */
package com.zenrelix.oa.model.oaSupplierApply;

import com.zenrelix.oa.model.oaattachment.OaAttachmentCrForm;
import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Lombok generates the accessors, equals, hashCode and toString from the fields declared here;
 * because callSuper is not set, equals and hashCode ignore fields inherited from FlowTaskRequest,
 * so two forms that differ only there compare equal.
 */
@Data
public class OaSupplierApplyCrForm extends FlowTaskRequest {

    private Map<String, List<String>> candidateList;

    @JsonProperty("applyId")
    private String applyId;

    /**
     * 申请时间
     */
    @JsonProperty("applyTime")
    private String applyTime;

    /**
     * 供应商编号
     */
    @JsonProperty("supplierCode")
    private String supplierCode;
    /**
     * 供应商名称
     */
    @JsonProperty("supplierName")
    private String supplierName;
    /**
     * 注册资本
     */
    @JsonProperty("registerCapital")
    private String registerCapital;
    /**
     * 成立日期
     */
    @JsonProperty("establishDate")
    private Long establishDate;
    /**
     * 参保人数
     */
    @JsonProperty("insureNumber")
    private String insureNumber;
    /**
     * 实缴资本
     */
    @JsonProperty("paidCaptial")
    private String paidCaptial;
    /**
     * 经营范围
     */
    @JsonProperty("businessScope")
    private String businessScope;
    /**
     * 法人代表
     */
    @JsonProperty("legalPerson")
    private String legalPerson;
    /**
     * 统一社会信用代码
     */
    @JsonProperty("socialCode")
    private String socialCode;
    /**
     * 是否纳税人
     */
    @JsonProperty("isTaxpayer")
    private String isTaxpayer;
    /**
     * 是否失信风险
     */
    @JsonProperty("isDishonestyRisk")
    private String isDishonestyRisk;
    /**
     * 银行账号
     */
    @JsonProperty("bankAccount")
    private String bankAccount;
    /**
     * 开户银行
     */
    @JsonProperty("baseBank")
    private String baseBank;
    /**
     * 联系人职务
     */
    @JsonProperty("linkPosition")
    private String linkPosition;
    /**
     * 联系人
     */
    @JsonProperty("linkMan")
    private String linkMan;
    /**
     * 联系人电话
     */
    @JsonProperty("linkTelphone")
    private String linkTelphone;
    /**
     * 是否环评证
     */
    @JsonProperty("isEnvironmentDiploma")
    private String isEnvironmentDiploma;
    /**
     * 是否代理资格
     */
    @JsonProperty("isAgentAptitude")
    private String isAgentAptitude;
    /**
     * 是否签定廉政保密协议
     */
    @JsonProperty("isSignProtocol")
    private String isSignProtocol;
    /**
     * 是否签定质量保证书
     */
    @JsonProperty("isSignLetter")
    private String isSignLetter;
    /**
     * 供方考察结果
     */
    @JsonProperty("supplierResult")
    private String supplierResult;
    /**
     * 采购金额预计
     */
    @JsonProperty("procureAmount")
    private BigDecimal procureAmount;
    /**
     * 描述
     */
    @JsonProperty("description")
    private String description;
    /**
     * 供方等级分类
     */
    @JsonProperty("supplierLevel")
    private String supplierLevel;

    /**
     * Like candidateList, these five lists rely on default property naming and start as null, so
     * code reading them must handle a missing list as well as an empty one.
     */
    private List<OaAttachmentCrForm> licenseList;
    private List<OaAttachmentCrForm> honestList;
    private List<OaAttachmentCrForm> otherList;
    private List<OaAttachmentCrForm> agencyList;
    private List<OaAttachmentCrForm> environmentDiplomaList;

    /**
     * 申请类型
     */
    @JsonProperty("isNew")
    private String isNew;
    /**
     * 所属负责人分类
     */
    @JsonProperty("managerClassification")
    private String managerClassification;

    /**
     * 项目名称
     */
    @JsonProperty("projectName")
    private String projectName;
    /**
     * 项目金额
     */
    @JsonProperty("projectAmount")
    private BigDecimal projectAmount;
    /**
     * 指定理由
     */
    @JsonProperty("specifiedReason")
    private String specifiedReason;
    /**
     * 支付方式
     */
    @JsonProperty("paymentMethod")
    private String paymentMethod;
    /**
     * 发票类型
     */
    @JsonProperty("invoiceType")
    private String invoiceType;

    /**
     * The tax rate arrives as a string, unlike the BigDecimal amounts above, so any arithmetic on
     * it needs parsing first.
     */
    @JsonProperty("taxRate")
    private String taxRate;

    @JsonProperty("bankId")
    private String bankId;

    @JsonProperty("bankFirmCode")
    private String bankFirmCode;

}
