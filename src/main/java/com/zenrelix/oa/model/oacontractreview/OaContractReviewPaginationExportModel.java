/*
 * Paging request for exports that adds a select key, a JSON string and a data type to the creator
 * and creation-time filters.
 */
package com.zenrelix.oa.model.oacontractreview;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class OaContractReviewPaginationExportModel extends Pagination {
    private String selectKey;
    private String json;
    private String dataType;
    private String creatorUserId;
    private List<String> creatorTime;
}
