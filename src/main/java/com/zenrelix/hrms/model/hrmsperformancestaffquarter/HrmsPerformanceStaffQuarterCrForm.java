/*
 * Holds the JSON body for a staff performance entry: six strings for the link to the parent
 * assessment (primaryId), the work target, the work requirement, the natural endowment, the
 * performance data output and the scoring description. It has no id field of its own.
 */
package com.zenrelix.hrms.model.hrmsperformancestaffquarter;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class HrmsPerformanceStaffQuarterCrForm {
    /**
     * 人事绩效考核主表主键
     */
    @JsonProperty("primaryId")
    private String primaryId;

    /**
     * 工作目标
     */
    @JsonProperty("workTarget")
    private String workTarget;

    /**
     * 工作要求
     */
    @JsonProperty("workGoal")
    private String workGoal;

    /**
     * 先天禀赋
     */
    @JsonProperty("naturalEndowments")
    private String naturalEndowments;

    /**
     * 绩效数据输出
     */
    @JsonProperty("performanceDataOutput")
    private String performanceDataOutput;

    /**
     * 考核评分说明
     */
    @JsonProperty("examineEvaluateDescription")
    private String examineEvaluateDescription;

}
