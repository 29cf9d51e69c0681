/*
 * Bundles export filters (title, company, department, creator, flow flag, date list) with the
 * paging settings inherited from Pagination; Lombok @Data generates the accessors.
 */
package com.zenrelix.oa.model.oacdsealapplication;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class OacdsealapplicationPaginationExportModel extends Pagination {
    private String selectKey;
    private String json;
    private String dataType;
    private String applyTitle;
    private String companyName;
    private String serviceDept;
    private String creatorUserId;
    private String companyId;
    private String enabledFlow;
    /**
     * A list, so several date strings can be passed at once.
     */
    private List<String> queryDate;
}
