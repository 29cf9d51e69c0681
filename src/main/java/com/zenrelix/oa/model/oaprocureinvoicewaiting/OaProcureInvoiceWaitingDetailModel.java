/*
 * Carries one line of a pending procurement invoice as a flat Jackson-mapped bean: the item, its
 * quantity, prices and tax, and the linked invoice, purchase and project identifiers. Lombok
 * generates its accessors, equals, hashCode and toString. Each @JsonProperty pins the JSON key to
 * the field's current name, so renaming a Java field leaves the wire format unchanged.
 */
package com.zenrelix.oa.model.oaprocureinvoicewaiting;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * Amounts, quantity and tax rate are kept as strings, so they pass through serialization exactly
 * as received and no arithmetic or rounding happens here. Only invoiceDate is a Long, and with no
 * format annotation Jackson writes it as a plain number.
 */
@Data
public class OaProcureInvoiceWaitingDetailModel {

    /**
     * 主键
     */
    @JsonProperty("id")
    private String id;

    /**
     * 开票日期
     */
    @JsonProperty("invoiceDate")
    private Long invoiceDate;

    /**
     * 不含税金额
     */
    @JsonProperty("amountExcludingTax")
    private String amountExcludingTax;

    /**
     * 发票明细id
     */
    @JsonProperty("invoiceDetailId")
    private String invoiceDetailId;

    /**
     * 发票id
     */
    @JsonProperty("invoiceId")
    private String invoiceId;

    /**
     * 发票编号
     */
    @JsonProperty("invoiceNumber")
    private String invoiceNumber;

    /**
     * 物料编码
     */
    @JsonProperty("materialCode")
    private String materialCode;

    /**
     * 物料名称
     */
    @JsonProperty("materialName")
    private String materialName;

    /**
     * 型号规格
     */
    @JsonProperty("materialSpecification")
    private String materialSpecification;

    /**
     * 数量
     */
    @JsonProperty("number")
    private String number;

    /**
     * 含税总价
     */
    @JsonProperty("priceTaxTotal")
    private String priceTaxTotal;

    /**
     * 采购编号
     */
    @JsonProperty("procureCode")
    private String procureCode;

    /**
     * 采购id
     */
    @JsonProperty("procureId")
    private String procureId;

    /**
     * 项目编码
     */
    @JsonProperty("projectCode")
    private String projectCode;

    /**
     * 项目id
     */
    @JsonProperty("projectId")
    private String projectId;

    /**
     * 项目名称
     */
    @JsonProperty("projectName")
    private String projectName;

    /**
     * 供应商
     */
    @JsonProperty("supplierName")
    private String supplierName;

    /**
     * 税额
     */
    @JsonProperty("taxAmount")
    private String taxAmount;

    /**
     * 单位
     */
    @JsonProperty("unit")
    private String unit;

    /**
     * 税率
     */
    @JsonProperty("taxRate")
    private String taxRate;

    /**
     * 单价
     */
    @JsonProperty("unitPrice")
    private String unitPrice;


}
