/*
 * Holds the full view of one sales invoice application for JSON: contract, customer and saler
 * data, amounts, tax and invoice-header fields, and nested detail, project and mul entity lists.
 * Lombok @Data generates the getters, setters, equals, hashCode and toString, and Jackson reads
 * and writes the object through those accessors, using the @JsonProperty names where given. The
 * class has no logic, so every value is set by the code that builds it.
 */
package com.zenrelix.oa.model.oasaleinvoice;

import com.baomidou.mybatisplus.annotation.TableField;
import com.zenrelix.oa.entity.OaSaleInvoiceDetailEntity;
import com.zenrelix.oa.entity.OaSaleInvoiceMulEntity;
import com.zenrelix.oa.entity.OaSaleInvoiceProjectEntity;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

@Data
public class OaSaleInvoiceInfoVO
{
    @JsonProperty("id") private String id;
    @JsonProperty("contractId") private String contractId;
    @JsonProperty("contractName") private String contractName;
    @JsonProperty("contractCode") private String contractCode;
    @JsonProperty("contractAmount") private BigDecimal contractAmount;
    @JsonProperty("agentName") private String agentName;
    @JsonProperty("customerName") private String customerName;
    @JsonProperty("salerName") private String salerName;
    @JsonProperty("contractTypeDesc") private String contractTypeDesc;
    @JsonProperty("projectId") private String projectId;
    /**
     * Each coded value here has a separate display-name field (qualification, payment type, tax
     * rate, invoice type, sealer, party B), and nothing here derives one from the other, so both
     * must be filled together.
     */
    @JsonProperty("customerQualification") private String customerQualification;
    @JsonProperty("customerQualificationName") private String customerQualificationName;
    @JsonProperty("paymentType") private String paymentType;
    @JsonProperty("paymentTypeName") private String paymentTypeName;
    @JsonProperty("projectDescription") private String projectDescription;
    /**
     * Unlike contractAmount and applyInvoiceAmount, which are BigDecimal, this and the actual and
     * residue amounts are Strings, so they must be parsed before any arithmetic or comparison.
     */
    @JsonProperty("invoiceAmount") private String invoiceAmount;
    @JsonProperty("applyInvoiceAmount") private BigDecimal applyInvoiceAmount;
    @JsonProperty("actualInvoiceAmount") private String actualInvoiceAmount;
    @JsonProperty("residueInvoiceAmount") private String residueInvoiceAmount;
    @JsonProperty("taxRate") private String taxRate;
    @JsonProperty("taxRateName") private String taxRateName;
    @JsonProperty("invoiceType") private String invoiceType;
    @JsonProperty("invoiceTypeName") private String invoiceTypeName;
    /**
     * Held as a Long rather than a date type, so its unit is whatever the filling code uses.
     */
    @JsonProperty("applyInvoiceDate") private Long applyInvoiceDate;
    @JsonProperty("invoiceContent") private String invoiceContent;
    @JsonProperty("invoiceHeader") private String invoiceHeader;
    @JsonProperty("taxpayerNumber") private String taxpayerNumber;
    @JsonProperty("addressPhone") private String addressPhone;
    @JsonProperty("phone") private String phone;
    @JsonProperty("openBank") private String openBank;
    @JsonProperty("bankAccount") private String bankAccount;
    @JsonProperty("remark") private String remark;
    @JsonProperty("projectName") private String projectName;
    private List<OaSaleInvoiceDetailEntity> invoiceDetailList;
    private List<OaSaleInvoiceProjectEntity> projectList;
    @JsonProperty("productLine") private String productLine;
    @JsonProperty("projectSealer") private String projectSealer;
    @JsonProperty("projectSealerName") private String projectSealerName;
    @JsonProperty("companyId")
    private String companyId;
    @JsonProperty("creatorCompanyId")
    private String creatorCompanyId;
    @JsonProperty("salerId")
    private String salerId;
    @JsonProperty("salerCompanyId")
    private String salerCompanyId;
    @JsonProperty("oaSaleInvoiceMulList") private List<OaSaleInvoiceMulEntity> oaSaleInvoiceMulList;
    @JsonProperty("partyB") private String partyB;
    @JsonProperty("partyBName") private String partyBName;
    @JsonProperty("isTrustSettlement") private String isTrustSettlement;
    @JsonProperty("internalContractId") private String internalContractId;


    @TableField(value = "isInternalContract")
    private String isInternalContract;
    @TableField(value = "internalContractRemarks")
    private String internalContractRemarks;
    @TableField(value = "serviceDepartmentManager")
    private String serviceDepartmentManager;
}
