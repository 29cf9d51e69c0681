/*
 * Detail of a teaching plan phase that Jackson serializes under keys matching the field names,
 * with Lombok's @Data generating accessors, equals, hashCode and toString.
 */
package com.zenrelix.hrms.model.hrmsteachplan;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class HrmsTeachPlanDetailInfo {
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    @JsonProperty("creatorTime")
    private String creatorTime;
    @JsonProperty("teacher")
    private String teacher;
    @JsonProperty("leader")
    private String leader;
    @JsonProperty("student")
    private String student;
    @JsonProperty("description")
    private String description;
    @JsonProperty("planPhase")
    private String planPhase;
    @JsonProperty("phaseAim")
    private String phaseAim;
    /**
     * This is the only numeric field, and as a boxed Integer it can be null, unlike an int.
     */
    @JsonProperty("descriptionCount")
    private Integer descriptionCount;
}
