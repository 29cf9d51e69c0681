/*
 * Filter criteria for listing borrow requests, with paging fields inherited from Pagination.
 */
package com.zenrelix.oa.model.oapropetyborrow;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class OaPropetyBorrowListQuery extends Pagination {

    private String applyId;

    private List<String> borrowDate;

    private String propertyCategory;

    private String menuId;
}
