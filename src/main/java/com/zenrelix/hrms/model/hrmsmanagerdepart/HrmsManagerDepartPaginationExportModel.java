/*
 * Carries the same filters as the list query, plus three export settings, on top of the inherited
 * paging fields, with Lombok @Data generating the accessors.
 */
package com.zenrelix.hrms.model.hrmsmanagerdepart;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class HrmsManagerDepartPaginationExportModel extends Pagination {
    private String selectKey;
    private String json;
    private String dataType;
    private List<String> entryTime;
    private List<String> moneyDeadline;
    private String creatorTime;
    private String leaveType;
    private String leaveWhich;
    private String handleUser;
    private List<String> handleDate;
    private String description;
}
