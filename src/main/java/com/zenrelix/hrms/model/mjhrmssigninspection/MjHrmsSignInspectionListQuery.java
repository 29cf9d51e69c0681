/*
 * Filter criteria for listing sign inspection records, with the paging fields inherited from
 * Pagination.
 */
package com.zenrelix.hrms.model.mjhrmssigninspection;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class MjHrmsSignInspectionListQuery extends Pagination {
    private String applyTitle;
    private String isCeo;
    private String receiverUser;
    private String description;
    private String creatorUserId;
    /**
     * Holds several time strings, unlike the single-string filters above.
     */
    private List<String> creatorTime;
    private String menuId;
}
