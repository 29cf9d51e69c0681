/*
 * Paging query parameters: page settings come from Pagination, plus four optional string filters
 * for borrow records.
 */
package com.zenrelix.oa.model.oarecordborrow;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

@Data
public class OaRecordBorrowPagination extends Pagination {
    private String choseType;
    private String menuId;

    private String borrowType;
    private String subitemType;
}
