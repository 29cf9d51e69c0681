/*
 * Holds company and project descriptions for JSON via Jackson; Lombok @Data generates accessors,
 * equals, hashCode and toString.
 */
package com.zenrelix.oa.model.oaprojectriskassessmentreport;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class OaProjectRiskAssessmentReportDownstreamModel {

    /**
     * The explicit JSON names keep the keys fixed even if a field is renamed.
     */
    @JsonProperty("companyName")
    private String companyName;

    @JsonProperty("companyDescription")
    private String companyDescription;

    @JsonProperty("projectDescription")
    private String projectDescription;
}
