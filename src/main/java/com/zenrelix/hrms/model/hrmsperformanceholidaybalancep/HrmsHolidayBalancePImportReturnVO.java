/*
 * Result of a holiday-balance import that adds the rows that failed to the base import result.
 */
package com.zenrelix.hrms.model.hrmsperformanceholidaybalancep;

import com.zenrelix.contract.model.BaseImportReturnVO;
import lombok.Data;

import java.util.List;

@Data
public class HrmsHolidayBalancePImportReturnVO extends BaseImportReturnVO {
    private List<HrmsPerformanceHolidayBalancePImportVO> failResult;
}
