/*
 * Holds the filter values for a paged list query on top of the inherited paging fields, with
 * Lombok @Data generating the accessors.
 */
package com.zenrelix.hrms.model.hrmsmanagerdepart;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class HrmsManagerDepartPagination extends Pagination {
    /**
     * Date filters are lists of strings rather than single values.
     */
    private List<String> entryTime;
    private List<String> moneyDeadline;
    private String creatorTime;
    private String leaveType;
    private String leaveWhich;
    private String handleUser;
    private List<String> handleDate;
    private String description;
    private String menuId;
    private List<Integer> flowStateEnableList;
}
