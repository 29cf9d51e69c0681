/*
 * Adds contract, project and menu filters to the paging fields inherited from Pagination.
 */
package com.zenrelix.oa.model.oasaleinvoice;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

@Data
public class OaSaleInvoiceListQuery extends Pagination {
    private String contractId;
    private String projectId;
    private String menuId;
}
