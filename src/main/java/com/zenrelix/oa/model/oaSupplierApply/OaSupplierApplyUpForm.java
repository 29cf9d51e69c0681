/*
 * Holds the data submitted for a supplier application as a request body for the workflow engine,
 * since the class extends FlowTaskRequest. Lombok's @Data generates the getters, setters,
 * toString, equals and hashCode. By Lombok's default, the generated equals and hashCode compare
 * only the fields declared here, not inherited ones. Jackson binds each annotated field to a JSON
 * key identical to its Java name. Unannotated fields bind through the generated accessors under
 * the same names. Money figures use BigDecimal to keep exact decimals, establishDate is a numeric
 * Long, and the yes/no answers and most other values travel as plain strings with no checking in
 * this class.
 */
package com.zenrelix.oa.model.oaSupplierApply;

import com.zenrelix.oa.model.oaattachment.OaAttachmentUpForm;
import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * oa_supplier_apply 供应商申请表单信息模型
 *
 */
@Data
public class OaSupplierApplyUpForm extends FlowTaskRequest {
    private String id;
    /**
     * Maps each string key to a list of strings, and nothing here restricts the keys or the list
     * contents. The field has no initializer, so it is null rather than empty when the request
     * leaves it out. Code reading it should test for null first, and also for a key that has no
     * list.
     */
    private Map<String, List<String>> candidateList;

    /**
     * applyId 申请编号
     */
    @JsonProperty("applyId")
    private String applyId;

    /**
     * applyTime 申请时间
     */
    @JsonProperty("applyTime")
    private String applyTime;

    /**
     * supplierCode 供应商编号
     */
    @JsonProperty("supplierCode")
    private String supplierCode;

    /**
     * supplierName 供应商名称
     */
    @JsonProperty("supplierName")
    private String supplierName;

    /**
     * registerCapital 注册资金
     */
    @JsonProperty("registerCapital")
    private String registerCapital;

    /**
     * establishDate 成立时间
     */
    @JsonProperty("establishDate")
    private Long establishDate;

    /**
     * insureNumber 保险人数
     */
    @JsonProperty("insureNumber")
    private String insureNumber;

    /**
     * paidCaptial 实缴资本
     */
    @JsonProperty("paidCaptial")
    private String paidCaptial;

    /**
     * businessScope 经营范围
     */
    @JsonProperty("businessScope")
    private String businessScope;

    /**
     * legalPerson 法人代表
     */
    @JsonProperty("legalPerson")
    private String legalPerson;

    /**
     * socialCode 社会统一信息代码
     */
    @JsonProperty("socialCode")
    private String socialCode;

    /**
     * isTaxpayer 是否一般纳税人
     */
    @JsonProperty("isTaxpayer")
    private String isTaxpayer;

    /**
     * isDishonestyRisk 是否无失信风险
     */
    @JsonProperty("isDishonestyRisk")
    private String isDishonestyRisk;

    /**
     * bankAccount 银行账号
     */
    @JsonProperty("bankAccount")
    private String bankAccount;

    /**
     * baseBank 开户银行
     */
    @JsonProperty("baseBank")
    private String baseBank;

    /**
     * linkPosition 联动人职位
     */
    @JsonProperty("linkPosition")
    private String linkPosition;

    /**
     * linkMan 联动人姓名
     */
    @JsonProperty("linkMan")
    private String linkMan;

    /**
     * linkTelphone 联动人电话
     */
    @JsonProperty("linkTelphone")
    private String linkTelphone;

    /**
     * isEnvironmentDiploma 是否环境体系认证
     */
    @JsonProperty("isEnvironmentDiploma")
    private String isEnvironmentDiploma;

    /**
     * isAgentAptitude 是否代理资格
     */
    @JsonProperty("isAgentAptitude")
    private String isAgentAptitude;

    /**
     * isSignProtocol 是否签署采购质量安全协议
     */
    @JsonProperty("isSignProtocol")
    private String isSignProtocol;

    /**
     * isSignLetter 是否签署廉洁合同和廉洁承诺书
     */
    @JsonProperty("isSignLetter")
    private String isSignLetter;

    /**
     * supplierResult 供应商审计结果
     */
    @JsonProperty("supplierResult")
    private String supplierResult;

    /**
     * procureAmount 上年度采购额（万元）
     */
    @JsonProperty("procureAmount")
    private BigDecimal procureAmount;

    /**
     * 营业执照
     */
    private List<OaAttachmentUpForm> licenseList;

    /**
     * 售后保障承诺书及联系方式
     */
    private List<OaAttachmentUpForm> honestList;

    /**
     * 其他
     */
    private List<OaAttachmentUpForm> otherList;

    /**
     * 代理商资格证书
     */
    private List<OaAttachmentUpForm> agencyList;

    /**
     * 环境体系认证
     */
    private List<OaAttachmentUpForm> environmentDiplomaList;

    /**
     * description 申请理由
     */
    @JsonProperty("description")
    private String description;

    /**
     * supplierLevel 供应商级别
     */
    @JsonProperty("supplierLevel")
    private String supplierLevel;

    /**
     * isNew 是否新签
     */
    @JsonProperty("isNew")
    private String isNew;

    /**
     * managerClassification 物資管理分级
     */
    @JsonProperty("managerClassification")
    private String managerClassification;

    /**
     * projectName 项目名称
     */
    @JsonProperty("projectName")
    private String projectName;

    /**
     * projectAmount 项目金额(万)
     */
    @JsonProperty("projectAmount")
    private BigDecimal projectAmount;

    /**
     * specifiedReason 指定采购理由
     */
    @JsonProperty("specifiedReason")
    private String specifiedReason;

    /**
     * paymentMethod 采购付款方式
     */
    @JsonProperty("paymentMethod")
    private String paymentMethod;

    /**
     * invoiceType 发票类型
     */
    @JsonProperty("invoiceType")
    private String invoiceType;

    /**
     * taxRate 税率
     */
    @JsonProperty("taxRate")
    private String taxRate;

    /**
     * bankId 开户银行关联编码
     */
    @JsonProperty("bankId")
    private String bankId;

    /**
     * bankFirmCode 银行联号编号
     */
    @JsonProperty("bankFirmCode")
    private String bankFirmCode;

}
