/*
 * Carries the inherited Pagination paging settings plus optional string filters on user, holiday,
 * company and enabled mark for a holiday balance list query.
 */
package com.zenrelix.hrms.model.hrmsperformanceholidaybalancetxj;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

@Data
public class HrmsPerformanceHolidayBalanceTxjPagination extends Pagination {
    private String userid;
    private String holidayId;
    private String companyId;
    private String enabledMark;

    private String menuId;

}
