/*
 * Carries the filters for listing probation assessments: student, teacher, leader and menuId,
 * added to the paging fields inherited from Pagination.
 */
package com.zenrelix.hrms.model.hrmsprobationassessment;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

@Data
public class HrmsProbationAssessmentListQuery extends Pagination {

    /**
     * 学生
     */
    private String student;

    /**
     * 老师
     */
    private String teacher;

    /**
     * 学校领导
     */
    private String leader;

    private String menuId;

}
