/*
 * Carries the editable fields of a quarterly staff performance record as strings for Jackson
 * binding. Lombok's @Data supplies the getters and setters.
 */
package com.zenrelix.hrms.model.hrmsperformancestaffquarter;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class OaHrStaffQuarterPerformanceUpForm {
    private String id;
    @JsonProperty("primaryId")
    private String primaryId;
    @JsonProperty("workTarget")
    private String workTarget;
    @JsonProperty("workGoal")
    private String workGoal;
    @JsonProperty("naturalEndowments")
    private String naturalEndowments;
    @JsonProperty("performanceDataOutput")
    private String performanceDataOutput;
    @JsonProperty("examineEvaluateDescription")
    private String examineEvaluateDescription;
}
