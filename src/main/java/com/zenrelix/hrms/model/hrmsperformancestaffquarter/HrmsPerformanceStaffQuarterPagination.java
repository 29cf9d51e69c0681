/*
 * Holds the paging settings inherited from Pagination plus optional string filters for quarterly
 * staff performance records. Lombok's @Data generates the accessors, and each filter stays null
 * until it is set.
 */
package com.zenrelix.hrms.model.hrmsperformancestaffquarter;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

@Data
public class HrmsPerformanceStaffQuarterPagination extends Pagination{
    private String primaryId;
    private String workTarget;
    private String workGoal;
    private String naturalEndowments;
    private String performanceDataOutput;
    private String examineEvaluateDescription;
    private String menuId;
    private String applyPerson;
    private String performanceYear;
    private String performanceQuarter;
    private String enabledMark;
}
