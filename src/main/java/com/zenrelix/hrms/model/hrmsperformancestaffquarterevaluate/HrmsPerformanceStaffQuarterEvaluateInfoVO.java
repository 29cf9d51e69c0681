/*
 * Holds the same evaluation fields as the form class plus an id, read or written as JSON through
 * the annotated keys, with Lombok supplying accessors, equals, hashCode and toString.
 */
package com.zenrelix.hrms.model.hrmsperformancestaffquarterevaluate;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class HrmsPerformanceStaffQuarterEvaluateInfoVO {
    /**
     * id is the one field this class has that the form class lacks, and every other key matches
     * the form exactly.
     */
    @JsonProperty("id")
    private String id;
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
     * Both scores stay plain strings, so nothing here parses or bounds them.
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
