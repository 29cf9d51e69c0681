package com.zenrelix.contract.model.rkcontractpayment;

import com.zenrelix.common.base.Pagination;
import java.math.BigDecimal;
import lombok.Data;

/**
 * 合同付款方式查询
 */
@Data
public class RkContractPaymentPagination extends Pagination {

    /** 菜单主键 */
    private String menuId;

    /** 合同主键 */
    private String contractId;

    /** 计划主键 */
    private String planId;

    /** 款项名称 */
    private String paymentName;

    /** 款项类型 */
    private String paymentType;

    /** 付款比例 */
    private BigDecimal paymentRatio;
}
