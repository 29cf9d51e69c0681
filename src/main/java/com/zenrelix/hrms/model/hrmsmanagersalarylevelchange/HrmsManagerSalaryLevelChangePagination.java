/*
 * Paging request that adds applicant and menu ids to the inherited Pagination fields.
 */
package com.zenrelix.hrms.model.hrmsmanagersalarylevelchange;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

@Data
public class HrmsManagerSalaryLevelChangePagination extends Pagination{

    private String applyUserId;
    private String menuId;

}
