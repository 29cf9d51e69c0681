/*
 * Adds selectKey, json and dataType to the inherited paging settings and the same four string
 * filters, for an export request.
 */
package com.zenrelix.hrms.model.hrmsperformanceholidaybalancetxj;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

@Data
public class HrmsPerformanceHolidayBalanceTxjPaginationExportModel extends Pagination {

    private String selectKey;

    private String json;

    private String dataType;

    private String userid;
    private String holidayId;
    private String companyId;
    private String enabledMark;
}
