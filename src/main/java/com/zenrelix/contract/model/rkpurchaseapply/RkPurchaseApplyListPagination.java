package com.zenrelix.contract.model.rkpurchaseapply;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 项目采购申请明细查询
 */
@Data
public class RkPurchaseApplyListPagination extends Pagination {

    /** 申购单主键 */
    private String parentId;

    /** 物料编码 */
    private String materialCode;
}
