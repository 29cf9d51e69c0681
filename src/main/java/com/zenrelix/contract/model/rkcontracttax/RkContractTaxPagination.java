package com.zenrelix.contract.model.rkcontracttax;

import com.zenrelix.common.base.Pagination;
import java.math.BigDecimal;
import lombok.Data;

/**
 * 合同税率查询
 */
@Data
public class RkContractTaxPagination extends Pagination {

    /** 菜单主键 */
    private String menuId;

    /** 税率主键 */
    private String taxId;

    /** 税率名称 */
    private String taxName;

    /** 金额 */
    private BigDecimal itemAmount;

    /** 税额 */
    private BigDecimal itemTaxAmount;

    /** 不含税金额 */
    private BigDecimal itemExcludingTax;
}
