/*
 * Carries one row of a sale-invoice list as JSON. It flattens the contract, project, amount, tax,
 * invoice-type, buyer billing and status values into one object, along with the invoice's project
 * detail entities. It only holds data: Jackson reads it through the accessors that Lombok
 * generates, and each JSON key matches its field name.
 */
package com.zenrelix.oa.model.oasaleinvoice;

import com.zenrelix.oa.entity.OaSaleInvoiceProjectEntity;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, including
 * projectList, so equality also compares the nested detail list element by element. The time
 * fields serialize differently. applyInvoiceDate becomes a yyyy-MM-dd string computed in GMT+8, so
 * an instant after 16:00 UTC prints as the next calendar day. invoiceDate and creatorTime are Long
 * values and are written as bare numbers with no formatting. contractAmount is the only BigDecimal
 * amount; the invoiced, applied, actual and remaining amounts are Strings, so this object does no
 * arithmetic, rounding or scale checks on them.
 */
@Data
public class OaSaleInvoiceListVO {
    /**id*/
    private String id;
    /**合同ID*/
    @JsonProperty("contractId")
    private String contractId;
    /**合同名称*/
    @JsonProperty("contractName")
    private String contractName;
    /**合同编号*/
    @JsonProperty("contractCode")
    private String contractCode;
    /**代理人*/
    @JsonProperty("agentName")
    private String agentName;
    /***经销商*/
    @JsonProperty("salerName")
    private String salerName;
    /**合同金额*/
    @JsonProperty("contractAmount")
    private BigDecimal contractAmount;
    /**项目ID*/
    @JsonProperty("projectId")
    private String projectId;
    /**项目名称*/
    @JsonProperty("projectName")
    private String projectName;
    /**项目编码*/
    @JsonProperty("projectCode")
    private String projectCode;
    /**付款方式*/
    @JsonProperty("paymentType")
    private String paymentType;
    /**项目描述*/
    @JsonProperty("projectDescription")
    private String projectDescription;
    /**已开票金额*/
    @JsonProperty("invoiceAmount")
    private String invoiceAmount;
    /**申请开票金额*/
    @JsonProperty("applyInvoiceAmount")
    private String applyInvoiceAmount;
    /**实开金额*/
    @JsonProperty("actualInvoiceAmount")
    private String actualInvoiceAmount;
    /**待开票金额*/
    @JsonProperty("residueInvoiceAmount")
    private String residueInvoiceAmount;
    /**税率*/
    @JsonProperty("taxRate")
    private String taxRate;
    /**税率ID*/
    @JsonProperty("taxRateId")
    private String taxRateId;
    /**开票类型*/
    @JsonProperty("invoiceType")
    private String invoiceType;
    /**开票类型ID*/
    @JsonProperty("invoiceTypeId")
    private String invoiceTypeId;
    /**申请开票日期*/
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @JsonProperty("applyInvoiceDate")
    private Date applyInvoiceDate;
    /**开票内容*/
    @JsonProperty("invoiceContent")
    private String invoiceContent;
    /**描述*/
    @JsonProperty("remark")
    private String remark;
    /**流程状态*/
    @JsonProperty("flowState")
    private Integer flowState;
    /**状态（1有效，0无效）*/
    @JsonProperty("enableMark")
    private Integer enableMark;
    /**业务员*/
    @JsonProperty("invoicePerson")
    private String invoicePerson;
    /**开票日期*/
    @JsonProperty("invoiceDate")
    private Long invoiceDate;
    /**销售员*/
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**开票抬头*/
    @JsonProperty("invoiceHeader")
    private String invoiceHeader;
    /**纳税人识别号*/
    @JsonProperty("taxpayerNumber")
    private String taxpayerNumber;
    /**地址、电话*/
    @JsonProperty("addressPhone")
    private String addressPhone;
    /**手机号码*/
    @JsonProperty("phone")
    private String phone;
    /**开户银行*/
    @JsonProperty("openBank")
    private String openBank;
    /**银行账号*/
    @JsonProperty("bankAccount")
    private String bankAccount;
    /**创建时间*/
    @JsonProperty("creatorTime")
    private Long creatorTime;
    /***开票项目明细*/
    private List<OaSaleInvoiceProjectEntity> projectList;
}
