/*
 * Carries paging settings inherited from Pagination along with string-valued query fields, with no
 * logic of its own.
 */
package com.zenrelix.hrms.model.hrmsperformanceholidaybalance;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString for the fields declared
 * below.
 */
@Data
public class HrmsPerformanceHolidayBalancePaginationExportModel extends Pagination {
    private String selectKey;
    private String json;
    private String dataType;
    private String userid;
    private String name;
    private String cdate;
    private String attrsValue;
    private String njPeriodBegin;
}
