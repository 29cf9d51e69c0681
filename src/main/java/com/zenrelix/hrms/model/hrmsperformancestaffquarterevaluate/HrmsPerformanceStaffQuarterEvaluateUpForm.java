package com.zenrelix.hrms.model.hrmsperformancestaffquarterevaluate;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * 员工绩效数据得分主表工作目标评价
 */
@Data
public class HrmsPerformanceStaffQuarterEvaluateUpForm {
    //id
    private String id;
    /**
     * 绩效得分主表id
     */
    @JsonProperty("stafperformanceId")
    private String stafperformanceId;

    /**
     * 关联主要内容工作目标评价表id
     */
    @JsonProperty("primaryId")
    private String primaryId;

    /**
     * 工作目标项
     */
    @JsonProperty("workTarget")
    private String workTarget;

    /**
     * 工作目标项
     */
    @JsonProperty("workGoal")
    private String workGoal;

    /**
     * 权重
     */
    @JsonProperty("naturalEndowments")
    private String naturalEndowments;

    /**
     * 员工自评分
     */
    @JsonProperty("selevaluateScore")
    private String selevaluateScore;

    /**
     * 本季实际完成目标描述
     */
    @JsonProperty("completedTargetDescription")
    private String completedTargetDescription;

    /**
     * 上级评定分数
     */
    @JsonProperty("leaderEvaluateScore")
    private String leaderEvaluateScore;

    /**
     * 上级评语描述
     */
    @JsonProperty("leaderEvaluateDescription")
    private String leaderEvaluateDescription;

    /**
     * 评分项佐证附件
     */
    @JsonProperty("filePath")
    private String filePath;

}
