/*
 * Carries the filters for a paged list query: it inherits the paging fields from Pagination and
 * adds text filters, a date list and a menu id.
 */
package com.zenrelix.oa.model.oapropetyallot;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class OaPropetyAllotListQuery extends Pagination {

    private String propetyCode;
    private String propetyName;
    private List<String> propetyDate;
    private String isInventory;
    private String isSpecialAllot;
    private String applyType;
    private String menuId;

}
