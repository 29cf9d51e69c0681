/*
 * Export request combining Pagination paging fields, the selectKey, json and dataType strings, and
 * contract, menu and company filters.
 */
package com.zenrelix.oa.model.oanocontractapply;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

@Data
public class OaNoContractApplyPaginationExportModel extends Pagination {
    private String selectKey;
    private String json;
    private String dataType;
    private String contractName;
    private String contractCode;
    private String menuId;
    private String companyId;
}
