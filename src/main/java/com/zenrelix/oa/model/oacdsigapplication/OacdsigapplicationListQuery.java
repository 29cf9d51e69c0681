/*
 * Adds creation-time, title, type, form and menu filters to the paging settings inherited from
 * Pagination, for list queries.
 */
package com.zenrelix.oa.model.oacdsigapplication;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class OacdsigapplicationListQuery   extends Pagination {
    private List<String> creatorTime;
    private String applicationTitle;
    private String oaType;
    private String formId;
    private String menuId;
}
