/*
 * Carries paging settings inherited from Pagination, plus export filters: a select key, a JSON
 * string, a data type, and assessment year and quarter.
 */
package com.zenrelix.hrms.model.hrmsperformancetotalpoint;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 绩效总分表
 *
 */
@Data
public class HrmsPerformanceTotalPointPaginationExportModel extends Pagination{
    private String selectKey;
    private String json;
    private String dataType;
    /**
     * 绩效考核年份
     */
    private String performanceYear;
    /**
     * 绩效考核季度
     */
    private String performanceQuarter;
}
