package com.zenrelix.oa.model.oasaleinvoice;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 开票录入发票明细
 */
@Data
public class EnterInvoiceDetailModel {

    /** 主键 */
    private String id;
    /** 项目id */
    private String projectId;
    /** 开票金额 */
    private BigDecimal invoiceAmount;
    /** 税额 */
    private BigDecimal taxAmount;
    /** 不含税金额 */
    private BigDecimal amountExcludingTax;
}
