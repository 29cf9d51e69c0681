/*
 * Filter criteria for a paged buy-back list, on top of the paging fields inherited from
 * Pagination.
 */
package com.zenrelix.oa.model.oacomputerbuyback;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * The application dates are kept as raw strings, so whatever reads this query has to parse them.
 */
@Data
public class OaComputerBuyBackListQuery extends Pagination {
    /**
     * 申请日期
     */
    private List<String> applyDate;

    /**
     * 回购单编码
     */
    private String buyBackCode;

    /**
     * 资产编码
     */
    private String propetyCode;

    /**
     * 菜单ID
     */
    private String menuId;

}
