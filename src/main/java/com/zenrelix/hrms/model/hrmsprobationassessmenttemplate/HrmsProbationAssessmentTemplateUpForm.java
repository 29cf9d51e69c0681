/*
 * Receives the JSON body for updating a probation assessment template; Jackson binds each named
 * property to a matching field, and Lombok @Data generates the accessors it uses.
 */
package com.zenrelix.hrms.model.hrmsprobationassessmenttemplate;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 *
 * 试用期考核主数据模板
 *
 */
@Data
public class HrmsProbationAssessmentTemplateUpForm {
    private String id;
    @JsonProperty("scoreType")
    private String scoreType;
    @JsonProperty("assessmentKeyPoints")
    private String assessmentKeyPoints;
    @JsonProperty("assessmentElement")
    private String assessmentElement;
    @JsonProperty("percent")
    private String percent;
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    @JsonProperty("creatorTime")
    private String creatorTime;
    @JsonProperty("description")
    private String description;
}
