package com.zenrelix.quotation.model.oasalequotationprofitapply;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 报价毛利申请查询
 */
@Data
public class OaSaleQuotationProfitApplyPagination extends Pagination {
    /** 配送方式 */
    private String distributionMethod;
    /** 销售人员 */
    private String saleId;
    /** 区域负责人 */
    private String regionId;
    /** 客户 */
    private String customerId;
    /** 产品种类 */
    private String productType;
    /** 报价id */
    private String quotationId;
    /** 省市区 */
    private String address;
    /** 产品线 */
    private String productId;
    /** 金额 */
    private String amount;
    /** 金额大写 */
    private String amountCapital;
    /** 公司id */
    private String companyId;
}
