/*
 * Carries the data submitted for a sales invoice application into a workflow task, since it
 * extends FlowTaskRequest and adds invoice, buyer, bank, contract and sales-owner fields to the
 * request. Lombok @Data generates the accessors, equals, hashCode and toString. Jackson binds each
 * JSON key through @JsonProperty names that match the field names. Nested lists carry attachments,
 * invoice lines, projects and multiple invoices as entity objects. Values are stored as received,
 * without validation or conversion.
 */
package com.zenrelix.oa.model.oasaleinvoice;

import com.baomidou.mybatisplus.annotation.TableField;
import com.zenrelix.oa.entity.OaSaleInvoiceDetailEntity;
import com.zenrelix.oa.entity.OaSaleInvoiceMulEntity;
import com.zenrelix.oa.entity.OaSaleInvoiceProjectEntity;
import com.zenrelix.oa.model.oaattachment.OaAttachmentCrForm;
import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * 销售发票申请
 */
@Data
public class OaSaleInvoiceCrForm extends FlowTaskRequest {

    /**
     * Has no annotation, so Jackson binds it under its default property name, candidateList.
     */
    private Map<String, List<String>> candidateList;
    @JsonProperty("companyId")
    private String companyId;              //公司id
    @JsonProperty("creatorCompanyId")
    private String creatorCompanyId;
    @JsonProperty("contractId")
    private String contractId;
    @JsonProperty("contractName")
    private String contractName;
    @JsonProperty("projectId")
    private String projectId;
    @JsonProperty("customerQualification")
    private String customerQualification;
    @JsonProperty("customerQualificationName")
    private String customerQualificationName;
    @JsonProperty("paymentType")
    private String paymentType;
    @JsonProperty("paymentTypeName")
    private String paymentTypeName;
    @JsonProperty("projectDescription")
    private String projectDescription;
    /**
     * Amounts are held as strings, so any comparison or arithmetic among invoiceAmount,
     * applyInvoiceAmount and residueInvoiceAmount must parse them first; blank or non-numeric text
     * binds without error.
     */
    @JsonProperty("invoiceAmount")
    private String invoiceAmount;
    @JsonProperty("applyInvoiceAmount")
    private String applyInvoiceAmount;
    @JsonProperty("residueInvoiceAmount")
    private String residueInvoiceAmount;
    @JsonProperty("taxRate")
    private String taxRate;
    @JsonProperty("taxRateName")
    private String taxRateName;
    @JsonProperty("invoiceType")
    private String invoiceType;
    @JsonProperty("invoiceTypeName")
    private String invoiceTypeName;
    /**
     * The only date field and the only scalar that is not a String, so a JSON value that cannot
     * become a Long fails binding for the whole form.
     */
    @JsonProperty("applyInvoiceDate")
    private Long applyInvoiceDate;
    @JsonProperty("invoiceContent")
    private String invoiceContent;
    @JsonProperty("invoiceHeader")
    private String invoiceHeader;
    @JsonProperty("taxpayerNumber")
    private String taxpayerNumber;
    @JsonProperty("addressPhone")
    private String addressPhone;
    @JsonProperty("phone")
    private String phone;
    @JsonProperty("openBank")
    private String openBank;
    @JsonProperty("bankAccount")
    private String bankAccount;
    @JsonProperty("remark")
    private String remark;
    @JsonProperty("enableMark")
    private String enableMark;

    /**
     * 附件列表
     **/
    private List<OaAttachmentCrForm> attachmentList;

    /**
     * 发票明细
     **/
    private List<OaSaleInvoiceDetailEntity> invoiceDetailList;

    /**
     * 项目信息
     **/
    private List<OaSaleInvoiceProjectEntity> projectList;

    /**
     * The blank line between annotation and field does not matter; the annotation still applies to
     * productLine, as with the next four fields.
     */
    @JsonProperty("productLine")

    private String productLine;                               //生产制造部
    @JsonProperty("projectSealer")

    private String projectSealer;          //项目负责人
    @JsonProperty("projectSealerName")

    private String projectSealerName;
    @JsonProperty("salerId")

    private String salerId;                //客服负责人
    @JsonProperty("salerDeptId")

    private String salerDeptId;            //客服部门id
    @JsonProperty("salerCompanyId")

    private String salerCompanyId;         //客服负责人公司id

    /**
     * 乙方
     **/
    @JsonProperty("partyB")
    private String partyB;                      // 信托结算乙方名称

    @JsonProperty("partyBName")
    private String partyBName;

    /**
     * 是否发票信托结算
     **/
    @JsonProperty("isTrustSettlement")
    private String isTrustSettlement;

    @JsonProperty("internalContractId")
    private String internalContractId;          // 内部合同ID

    @TableField("isInternalContract")          // 是否对应内部合同
    private String isInternalContract;

    /**
     * Binds under its default property name in the same way, as does serviceDepartmentManager
     * below.
     */
    @TableField("internalContractRemarks")     // 是否对应内部合同备注
    private String internalContractRemarks;

    /**
     * 服务（业务）部门负责人userId
     **/
    @TableField("serviceDepartmentManager")
    private String serviceDepartmentManager;

    /**
     * 销售发票多个发票
     */
    @JsonProperty("oaSaleInvoiceMulList")
    private List<OaSaleInvoiceMulEntity>  oaSaleInvoiceMulList;
}
