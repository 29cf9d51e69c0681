/*
 * Carries the quarterly evaluation fields exchanged as JSON and holds no logic of its own. Jackson
 * binds each JSON key named in a JsonProperty annotation to the field below it, and the keys match
 * the field names exactly.
 */
package com.zenrelix.hrms.model.hrmsperformancestaffquarterevaluate;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for these fields.
 */
@Data
public class HrmsPerformanceStaffQuarterEvaluateCrForm {
    @JsonProperty("stafperformanceId")
    private String stafperformanceId;
    @JsonProperty("primaryId")
    private String primaryId;
    @JsonProperty("workTarget")
    private String workTarget;
    @JsonProperty("workGoal")
    private String workGoal;
    @JsonProperty("naturalEndowments")
    private String naturalEndowments;
    /**
     * Scores are typed as String, so no numeric range is enforced here.
     */
    @JsonProperty("selevaluateScore")
    private String selevaluateScore;
    @JsonProperty("completedTargetDescription")
    private String completedTargetDescription;
    @JsonProperty("leaderEvaluateScore")
    private String leaderEvaluateScore;
    @JsonProperty("leaderEvaluateDescription")
    private String leaderEvaluateDescription;
    @JsonProperty("filePath")
    private String filePath;
}
