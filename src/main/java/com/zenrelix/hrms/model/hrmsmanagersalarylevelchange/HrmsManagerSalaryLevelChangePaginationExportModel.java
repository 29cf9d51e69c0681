/*
 * Export request that extends Pagination with a selection key, raw JSON text, a data type and an
 * applicant id.
 */
package com.zenrelix.hrms.model.hrmsmanagersalarylevelchange;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

@Data
public class HrmsManagerSalaryLevelChangePaginationExportModel extends Pagination{

    private String selectKey;
    private String json;
    private String dataType;
    private String applyUserId;

}
