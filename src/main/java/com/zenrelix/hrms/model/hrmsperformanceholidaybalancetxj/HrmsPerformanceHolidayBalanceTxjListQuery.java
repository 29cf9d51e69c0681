/*
 * Extends Pagination with filter fields; since they carry no annotations, they bind under their
 * own field names.
 */
package com.zenrelix.hrms.model.hrmsperformanceholidaybalancetxj;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

@Data
public class HrmsPerformanceHolidayBalanceTxjListQuery extends Pagination {
    private String userid;
    private String holidayId;
    private String companyId;
    private String enabledMark;
    private String menuId;
}
