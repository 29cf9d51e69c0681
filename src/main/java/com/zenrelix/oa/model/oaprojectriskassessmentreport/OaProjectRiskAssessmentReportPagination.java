package com.zenrelix.oa.model.oaprojectriskassessmentreport;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 项目风险评估报告查询条件
 */
@Data
public class OaProjectRiskAssessmentReportPagination extends Pagination {

    /** 项目名称 */
    private String projectName;
    /** 客户名称 */
    private String customerName;
    /** 供应商名称 */
    private String supplierName;
}
