/*
 * Holds the filters for listing applications: year, quarter and menu ID, added to the paging
 * fields inherited from Pagination.
 */
package com.zenrelix.oa.model.oaofficesuppliesapplication;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

@Data
public class OaOfficeSuppliesApplicationListQuery extends Pagination {
    /**
     * 申请年份
     */
    private String applyYear;
    /**
     * 申请季度
     */
    private String applyQuarter;
    /**
     * 菜单ID
     */
    private String menuId;
}
