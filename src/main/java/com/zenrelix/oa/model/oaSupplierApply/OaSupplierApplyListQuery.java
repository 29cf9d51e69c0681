/*
 * Holds the supplier name, supplier code, social-code and menu filters for a supplier-application
 * list request, with paging inherited from Pagination.
 */
package com.zenrelix.oa.model.oaSupplierApply;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

@Data
public class OaSupplierApplyListQuery extends Pagination {
    private String supplierName;
    private String supplierCode;
    private String socialCode;
    private String menuId;
}
