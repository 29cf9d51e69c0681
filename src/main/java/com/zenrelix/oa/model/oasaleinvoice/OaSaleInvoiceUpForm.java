/*
 * Carries the data of a sales invoice request, and because it extends FlowTaskRequest it also
 * carries the inherited workflow task fields in the same payload. Jackson binds JSON keys to the
 * fields, and Lombok generates the accessors. Money amounts and the tax rate are kept as strings,
 * so no numeric parsing or range check happens at binding time. The application date is a Long and
 * is not converted here. Child records arrive as nested lists: attachments, invoice details,
 * projects and payment-method entries. The last three fields carry MyBatis-Plus column annotations
 * rather than JSON ones, so Jackson binds them under their field names.
 */
package com.zenrelix.oa.model.oasaleinvoice;

import com.baomidou.mybatisplus.annotation.TableField;
import com.zenrelix.oa.entity.OaSaleInvoiceDetailEntity;
import com.zenrelix.oa.entity.OaSaleInvoiceMulEntity;
import com.zenrelix.oa.entity.OaSaleInvoiceProjectEntity;
import com.zenrelix.oa.model.oaattachment.OaAttachmentUpForm;
import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * Lombok generates getters, setters, toString, equals and hashCode. With the default
 * callSuper=false, equals and hashCode compare only the fields declared here and ignore those
 * inherited from FlowTaskRequest, so two forms that differ only in workflow fields count as equal.
 */
@Data
public class OaSaleInvoiceUpForm extends FlowTaskRequest {
    /**
     * Has no JSON annotation, so Jackson binds it under the generated accessor's name, "id".
     */
    private String id;
    /**
     * Binds from a JSON object whose values are string arrays. If the key is absent, the field
     * stays null rather than becoming an empty map, so callers must check for null before
     * iterating.
     */
    private Map<String, List<String>> candidateList;
    /**
     * 所属公司
     */
    @JsonProperty("companyId")
    private String companyId;

    /**
     * 创建人公司
     */
    @JsonProperty("creatorCompanyId")
    private String creatorCompanyId;

    /**
     * 销售合同号
     */
    @JsonProperty("contractId")
    private String contractId;
    /**
     * 合同名称
     */
    @JsonProperty("contractName")
    private String contractName;
    /**
     * 项目
     */
    @JsonProperty("projectId")
    private String projectId;
    /**
     * 客户资质
     */
    @JsonProperty("customerQualification")
    private String customerQualification;
    /**
     * 客户资质名称
     */
    @JsonProperty("customerQualificationName")
    private String customerQualificationName;
    /**
     * 付款方式
     */
    @JsonProperty("paymentType")
    private String paymentType;
    /**
     * 付款方式名称
     */
    @JsonProperty("paymentTypeName")
    private String paymentTypeName;
    /**
     * 项目描述
     */
    @JsonProperty("projectDescription")
    private String projectDescription;
    /**
     * 合同总的发票金额
     */
    @JsonProperty("invoiceAmount")
    private String invoiceAmount;
    /**
     * 本次申请发票金额
     */
    @JsonProperty("applyInvoiceAmount")
    private String applyInvoiceAmount;
    /**
     * 剩余发票金额
     */
    @JsonProperty("residueInvoiceAmount")
    private String residueInvoiceAmount;
    /**
     * 发票税率
     */
    @JsonProperty("taxRate")
    private String taxRate;
    /**
     * 发票税率名称
     */
    @JsonProperty("taxRateName")
    private String taxRateName;
    /**
     * 发票类型
     */
    @JsonProperty("invoiceType")
    private String invoiceType;
    /**
     * 发票类型名称
     */
    @JsonProperty("invoiceTypeName")
    private String invoiceTypeName;
    /**
     * 申请发票日期
     */
    @JsonProperty("applyInvoiceDate")
    private Long applyInvoiceDate;
    /**
     * 发票内容
     */
    @JsonProperty("invoiceContent")
    private String invoiceContent;
    /**
     * 发票抬头
     */
    @JsonProperty("invoiceHeader")
    private String invoiceHeader;
    /**
     * 纳税人识别号（统一信用代码）
     */
    @JsonProperty("taxpayerNumber")
    private String taxpayerNumber;
    /**
     * 地址电话
     */
    @JsonProperty("addressPhone")
    private String addressPhone;
    /**
     * 手机号
     */
    @JsonProperty("phone")
    private String phone;
    /**
     * 开户行
     */
    @JsonProperty("openBank")
    private String openBank;
    /**
     * 银行帐号
     */
    @JsonProperty("bankAccount")
    private String bankAccount;
    /**
     * Kept as free text like the other flag fields (isTrustSettlement, isInternalContract), so any
     * string value passes through binding unchanged and is not limited to true or false.
     */
    @JsonProperty("enableMark")
    private String enableMark;
    /**
     * 备注
     */
    @JsonProperty("remark")
    private String remark;

    /**
     * 附件管理
     */
    private List<OaAttachmentUpForm> attachmentList;
    /**
     * 发票明细集合
     */
    private List<OaSaleInvoiceDetailEntity> invoiceDetailList;
    /**
     * 项目集合
     */
    private List<OaSaleInvoiceProjectEntity> projectList;
    /**
     * 产品线
     */
    @JsonProperty("productLine")
    private String productLine;
    /**
     * 项目经理
     */
    @JsonProperty("projectSealer")
    private String projectSealer;
    /**
     * 项目经理名称
     */
    @JsonProperty("projectSealerName")
    private String projectSealerName;
    /**
     * 业务员
     */
    @JsonProperty("salerId")
    private String salerId;
    /**
     * 业务员公司
     */
    @JsonProperty("salerCompanyId")
    private String salerCompanyId;

    /**
     * 付款方式列表
     */
    @JsonProperty("oaSaleInvoiceMulList")
    private List<OaSaleInvoiceMulEntity> oaSaleInvoiceMulList;
    /**
     * 乙方
     */
    @JsonProperty("partyB")
    private String partyB;
    /**
     * 乙方名称
     */
    @JsonProperty("partyBName")
    private String partyBName;
    /**
     * 是否代改结算
     */
    @JsonProperty("isTrustSettlement")
    private String isTrustSettlement;
    /**
     * 内合同ID
     */
    @JsonProperty("internalContractId")
    private String internalContractId;

    /**
     * 是否内合同
     */
    @TableField("isInternalContract")
    private String isInternalContract;

    /**
     * 内合同备注
     */
    @TableField("internalContractRemarks")
    private String internalContractRemarks;
    /**
    * 服务部负责人
    */
    @TableField("serviceDepartmentManager")
    private String serviceDepartmentManager;
}
