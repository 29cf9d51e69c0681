package com.zenrelix.visit.model.rkprojectreportingstagetrends;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 项目报备阶段动态查询
 */
@Data
public class RkProjectReportingStageTrendsPagination extends Pagination {
    /** 项目报备id */
    private String reportingId;
}
