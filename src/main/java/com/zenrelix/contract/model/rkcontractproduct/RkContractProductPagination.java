package com.zenrelix.contract.model.rkcontractproduct;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 合同产品查询
 */
@Data
public class RkContractProductPagination extends Pagination {

    /** 菜单主键 */
    private String menuId;

    /** 合同主键 */
    private String contractId;

    /** 产品主键 */
    private String productId;
}
