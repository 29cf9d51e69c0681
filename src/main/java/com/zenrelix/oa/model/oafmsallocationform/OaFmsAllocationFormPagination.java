/*
 * List query parameters: the paging fields inherited from Pagination plus three text filters and a
 * menu id.
 */
package com.zenrelix.oa.model.oafmsallocationform;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

@Data
public class OaFmsAllocationFormPagination extends Pagination {
    /**
     * 申请事由
     */
    private String applicationReason;

    /**
     * 申请公司
     */
    private String applyCompany;

    /**
     * 申请标题
     */
    private String applyTitle;

    private String menuId;
}
