/*
 * Holds the paging settings inherited from Pagination plus string filter and export fields for
 * probation assessment templates, with accessors generated by Lombok @Data.
 */
package com.zenrelix.hrms.model.hrmsprobationassessmenttemplate;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 *
 * 试用期考核主数据模板
 *
 */
@Data
public class HrmsProbationAssessmentTemplatePaginationExportModel extends Pagination {
    private String selectKey;
    private String json;
    private String dataType;
    private String scoreType;
    private String assessmentKeyPoints;
    private String assessmentElement;
    private String percent;
}
