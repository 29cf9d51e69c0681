/*
 * Holds list filter criteria as plain strings together with the paging settings inherited from
 * Pagination.
 */
package com.zenrelix.hrms.model.hrmsperformanceholidaybalance;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString for these fields.
 */
@Data
public class HrmsPerformanceHolidayBalanceListQuery extends Pagination {
    private String userid;
    private String name;
    private String cdate;
    private String attrsValue;
    private String njPeriodBegin;
    private String menuId;
}
