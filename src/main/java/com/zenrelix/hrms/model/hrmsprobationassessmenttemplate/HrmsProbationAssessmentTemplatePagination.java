package com.zenrelix.hrms.model.hrmsprobationassessmenttemplate;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 转正管理-考核模板
 *
 */
@Data
public class HrmsProbationAssessmentTemplatePagination extends Pagination {
    /**
     * 评分类型
     */
    private String scoreType;

    /**
     * 考核要点
     */
    private String assessmentKeyPoints;

    /**
     * 考核要素
     */
    private String assessmentElement;

    /**
     * 百分比
     */
    private String percent;

    /**
     * 功能主键
     */
    private String menuId;
}
