/*
 * A lighter teaching plan detail shape with Lombok-generated accessors and Jackson keys named
 * after its fields.
 */
package com.zenrelix.hrms.model.hrmsteachplan;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class HrmsTeachPlanDetailModel {

    @JsonProperty("phaseAim")
    private String phaseAim;
    @JsonProperty("description")
    private String description;
    @JsonProperty("planPhase")
    private String planPhase;
    @JsonProperty("teacher")
    private String teacher;
    /**
     * Sits beside planPhase as a separate string, and nothing in this class links the two.
     */
    @JsonProperty("planPhaseName")
    private String planPhaseName;
}
