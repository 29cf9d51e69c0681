package com.zenrelix.hrms.model.hrmsperformancestaffquarterevaluate;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * 员工主要绩效目标
 *
 */
@Data
public class HrmsPerformanceStaffQuarterEvaluateListVO {
    /**
     * 主键
     */
    private String id;

    /**
     * 员工季度考核 */
    @JsonProperty("stafperformanceId")
    private String stafperformanceId;

    /**
     * 绩效目标 */
    @JsonProperty("primaryId")
    private String primaryId;

    /**
     * 工作目标 */
    @JsonProperty("workTarget")
    private String workTarget;

    /**
     * 工作目标完成情况 */
    @JsonProperty("workGoal")
    private String workGoal;

    /**
     * 天生禀赋特质倾向 */
    @JsonProperty("naturalEndowments")
    private String naturalEndowments;

    /**
     * 自评-主要目标分值 */
    @JsonProperty("selevaluateScore")
    private String selevaluateScore;

    /**
     * 自评-完成情况 */
    @JsonProperty("completedTargetDescription")
    private String completedTargetDescription;

    /**
     * 领导评分-主要目标分值 */
    @JsonProperty("leaderEvaluateScore")
    private String leaderEvaluateScore;

    /**
     * 领导评分-完成情况 */
    @JsonProperty("leaderEvaluateDescription")
    private String leaderEvaluateDescription;

}
