/*
 * List query filters on creator, detail JSON, creation time strings and menu, plus inherited
 * paging fields.
 */
package com.zenrelix.oa.model.oacontractreview;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class OaContractReviewListQuery extends Pagination {
    private String creatorUserId;
    private String detailJson;
    private List<String> creatorTime;
    private String menuId;
}
