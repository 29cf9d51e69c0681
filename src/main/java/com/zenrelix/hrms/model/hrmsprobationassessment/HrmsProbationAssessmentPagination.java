package com.zenrelix.hrms.model.hrmsprobationassessment;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 试用期考核查询
 */
@Data
public class HrmsProbationAssessmentPagination extends Pagination {

    /** 被考核人 */
    private String student;

    /** 部门考核人 */
    private String teacher;

    /** 人事考核人 */
    private String leader;

    /** 来源，student为被考核人查看 */
    private String source;

    /** 菜单id */
    private String menuId;
}
