/*
 * Holds one probation assessment template row for list responses, serialized to JSON with
 * Lombok-generated accessors. Unlike the create form, which carries creatorTime as a String, this
 * class holds it as a Date that Jackson writes as "yyyy-MM-dd HH:mm:ss" in GMT+8.
 */
package com.zenrelix.hrms.model.hrmsprobationassessmenttemplate;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * 转正管理-考核模板
 *
 */
@Data
public class HrmsProbationAssessmentTemplateListVO {
    /**
     * ID
     */
    private String id;

    /**
     * 评分类型
     */
    @JsonProperty("scoreType")
    private String scoreType;

    /**
     * Holds a readable label next to the scoreType code. Nothing in this class sets it, so whoever
     * builds the row must fill it.
     */
    @JsonProperty("scoreTypeName")
    private String scoreTypeName;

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
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date creatorTime;

    /**
     * 描述
     */
    @JsonProperty("description")
    private String description;
}
