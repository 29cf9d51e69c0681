package com.zenrelix.quotation.model.salequotation;

import lombok.Data;

/**
 * 报价新增表单
 */
@Data
public class SaleQuotationCrForm {
    /** 商机id */
    private String opportunityId;
    /** 报价人 */
    private String quotationUser;
    /** 编号 */
    private String serialNumber;
    /** 状态 */
    private String state;
}
