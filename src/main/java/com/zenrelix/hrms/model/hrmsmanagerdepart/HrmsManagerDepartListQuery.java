/*
 * Holds the filter values for a paged list request, with the paging fields coming from Pagination.
 * Lombok's @Data equals and hashCode leave those inherited fields out by default.
 */
package com.zenrelix.hrms.model.hrmsmanagerdepart;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class HrmsManagerDepartListQuery extends Pagination {

    /**
     * The three date filters are lists of strings, unlike the single-string filters.
     */
    private List<String> entryTime;
    private List<String> moneyDeadline;
    private String creatorTime;
    private String leaveType;
    private String leaveWhich;
    private String handleUser;
    private List<String> handleDate;
    /**
     * 备注
     */
    private String description;
    private String menuId;
}
