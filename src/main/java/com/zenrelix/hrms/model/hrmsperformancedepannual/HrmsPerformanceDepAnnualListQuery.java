/*
 * Holds the filter criteria for listing department annual performance records; paging parameters
 * come from the inherited Pagination, and every filter is a plain String.
 */
package com.zenrelix.hrms.model.hrmsperformancedepannual;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

@Data
public class HrmsPerformanceDepAnnualListQuery extends Pagination {

    /**
     * 部室
     */
    private String department;

    /**
     * 年度工作目标/KPI指标
     */
    private String yearWorkTarget;

    /**
     * 权重
     */
    private String weight;

    /**
     * 数据产出
     */
    private String performanceDataOutput;
    /**
     * 绩效年度
     */
    private String performanceYear;

    private String menuId;
}
