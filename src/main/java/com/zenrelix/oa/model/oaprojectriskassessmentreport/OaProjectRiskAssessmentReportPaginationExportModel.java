package com.zenrelix.oa.model.oaprojectriskassessmentreport;

import lombok.Data;

/**
 * 项目风险评估报告导出条件
 */
@Data
public class OaProjectRiskAssessmentReportPaginationExportModel extends OaProjectRiskAssessmentReportPagination {

    /** 导出字段 */
    private String selectKey;
    /** 列表配置信息 */
    private String json;
    /** 导出范围 */
    private String dataType;
}
