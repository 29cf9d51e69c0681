package com.zenrelix.hrms.model.hrmsprobationassessmenttemplate;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * 转正管理-考核模板
 *
 */
@Data
public class HrmsProbationAssessmentTemplateCrForm {
    /**
     * 评分类型
     */
    @JsonProperty("scoreType")
    private String scoreType;

    /**
     * 考核要点
     */
    @JsonProperty("assessmentKeyPoints")
    private String assessmentKeyPoints;

    /**
     * 考核要素
     */
    @JsonProperty("assessmentElement")
    private String assessmentElement;

    /**
     * 百分比
     */
    @JsonProperty("percent")
    private String percent;

    /**
     * 创建人
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * 创建日期
     */
    @JsonProperty("creatorTime")
    private String creatorTime;

    /**
     * 描述
     */
    @JsonProperty("description")
    private String description;
}
