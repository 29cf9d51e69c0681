/*
 * Flat record of one teaching plan detail row. Lombok's @Data supplies its accessors, equals and
 * toString, and every JSON key equals its field name.
 */
package com.zenrelix.hrms.model.hrmsteachplan;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class HrmsTeachPlanDetailExportModel {

    @JsonProperty("phaseAim")
    private String phaseAim;
    @JsonProperty("description")
    private String description;
    @JsonProperty("planPhase")
    private String planPhase;
    @JsonProperty("teacher")
    private String teacher;
    @JsonProperty("student")
    private String student;
    @JsonProperty("creatorTime")
    private String creatorTime;
    /**
     * The parent reference is held as text, like every other field here.
     */
    @JsonProperty("parentId")
    private String parentId;

}
