/*
 * Extends Pagination with export options (selectKey, json, dataType) and the same record fields as
 * the query pagination, but without its menu, applicant, year, quarter and enabledMark filters.
 */
package com.zenrelix.hrms.model.hrmsperformancestaffquarter;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

@Data
public class HrmsPerformanceStaffQuarterPaginationExportModel extends Pagination {
    private String selectKey;
    private String json;
    private String dataType;
    private String primaryId;
    private String workTarget;
    private String workGoal;
    private String naturalEndowments;
    private String performanceDataOutput;
    private String examineEvaluateDescription;
}
