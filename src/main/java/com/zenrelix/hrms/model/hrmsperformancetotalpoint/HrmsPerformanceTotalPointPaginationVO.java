package com.zenrelix.hrms.model.hrmsperformancetotalpoint;

import com.zenrelix.common.base.vo.PaginationVO;
import lombok.Data;

/**
 * 绩效总分表
 *
 */
@Data
public class HrmsPerformanceTotalPointPaginationVO extends PaginationVO {
    /**
     * 部门累计总年度指标
     */
    private Integer depAnnualTargetNumber;
    /**
     * 部门累计总季度指标
     */
    private Integer depQuarterTargetNumber;
    /**
     * 部门累计总考核评分
     */
    private Integer depPerformanceEvaluateNumber;
    /**
     * 员工累计季度指标
     */
    private Integer staffQuarterTargetNumber;
    /**
     * 员工累计考核评分
     */
    private Integer staffPerformanceEvaluateNumber;
}
