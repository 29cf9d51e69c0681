/*
 * Holds the filter values for a paged budget purchase query, alongside the paging fields inherited
 * from Pagination, with accessors generated by @Data.
 */
package com.zenrelix.oa.model.oabudgetbuy;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class OaBudgetBuyPagination extends Pagination {
    private String applyTitle;

    private String description;

    private List<String> creatorTime;

    private List<String> companyId;

    private String creatorUserId;

    private String applyType;

    private String menuId;
}
