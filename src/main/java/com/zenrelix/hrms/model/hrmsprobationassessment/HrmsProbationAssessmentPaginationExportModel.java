/*
 * Carries the inherited Pagination fields plus filter and export options for probation-assessment
 * queries.
 */
package com.zenrelix.hrms.model.hrmsprobationassessment;

import com.zenrelix.common.base.Pagination;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * equals and hashCode ignore the inherited paging fields.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class HrmsProbationAssessmentPaginationExportModel extends Pagination {
    private String selectKey;
    private String json;
    private String dataType;
    private String student;
    private String teacher;
    private String leader;
    private String menuId;
}
