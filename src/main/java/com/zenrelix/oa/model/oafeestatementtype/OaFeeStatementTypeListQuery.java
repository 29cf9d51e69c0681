/*
 * Query object that adds choseType and menuId filters to the paging settings inherited from
 * Pagination.
 */
package com.zenrelix.oa.model.oafeestatementtype;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

@Data
public class OaFeeStatementTypeListQuery extends Pagination {
    private String choseType;
    private String menuId;
}
