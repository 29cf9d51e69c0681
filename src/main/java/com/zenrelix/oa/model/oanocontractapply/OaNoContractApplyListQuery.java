/*
 * Carries contract name, code and menu id filters alongside the paging fields inherited from
 * Pagination.
 */
package com.zenrelix.oa.model.oanocontractapply;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

@Data
public class OaNoContractApplyListQuery extends Pagination {

    private String contractName;
    private String contractCode;
    private String menuId;

}
