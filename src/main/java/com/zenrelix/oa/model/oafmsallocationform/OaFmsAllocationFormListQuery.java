/*
 * Adds list-page filters on top of the paging fields inherited from Pagination.
 */
package com.zenrelix.oa.model.oafmsallocationform;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * Lombok's generated equals and hashCode skip Pagination's fields by default.
 */
@Data
public class OaFmsAllocationFormListQuery extends Pagination {

    /**
     * 申请原因
     */
    private String applicationReason;

    /**
     * 申请公司
     */
    private String applyCompany;

    /**
     * 流程标题
     */
    private String applyTitle;

    /**
     * 菜单id
     */
    private String menuId;

}
