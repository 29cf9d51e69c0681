/*
 * Paging request carrying contract name, code, menu id and company id filters on top of
 * Pagination.
 */
package com.zenrelix.oa.model.oanocontractapply;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

@Data
public class OaNoContractApplyPagination extends Pagination {
    private String contractName;
    private String contractCode;
    private String menuId;
    private String companyId;
}
