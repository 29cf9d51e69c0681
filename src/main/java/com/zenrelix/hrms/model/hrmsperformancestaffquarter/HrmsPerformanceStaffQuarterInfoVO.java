/*
 * Holds the single-record view returned as JSON. It has the same primaryId link and five text
 * fields as the input form, plus the record's own id, and each is serialised under the key its
 * @JsonProperty gives.
 */
package com.zenrelix.hrms.model.hrmsperformancestaffquarter;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class HrmsPerformanceStaffQuarterInfoVO {

    /**
     * 人事绩效考核季主表主键
     */
    @JsonProperty("id")
    private String id;

    /**
     * 人事绩效评核主表主键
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
