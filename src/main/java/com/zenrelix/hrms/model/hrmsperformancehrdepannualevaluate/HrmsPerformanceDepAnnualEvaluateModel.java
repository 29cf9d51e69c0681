/*
 * Carries one department's annual performance evaluation as a plain data holder that Jackson
 * converts to and from JSON. It holds the year and quarter, the self-assessed and leader scores
 * with their descriptions, and a file path.
 */
package com.zenrelix.hrms.model.hrmsperformancehrdepannualevaluate;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class HrmsPerformanceDepAnnualEvaluateModel {
    /** 绩效年度 */
    @JsonProperty("performanceYear")
    private String performanceYear;
    /** 绩效季度 */
    @JsonProperty("performanceQuarter")
    private String performanceQuarter;
    /** 部门绩效名称 */
    @JsonProperty("depPerformanceName")
    private String depPerformanceName;
    /** 自然禀赋 */
    @JsonProperty("naturalEndowments")
    private String naturalEndowments;
    /** 申请部门   */
    @JsonProperty("applyDepartment")
    private String applyDepartment;
    /** 自评得分 */
    @JsonProperty("selevaluateScore")
    private String selevaluateScore;
    /** 完成目标描述 */
    @JsonProperty("completedTargetDescription")
    private String completedTargetDescription;
    /** 领导评分 */
    @JsonProperty("leaderEvaluateScore")
    private String leaderEvaluateScore;
    /** 领导描述评价 */
    @JsonProperty("leaderEvaluateDescription")
    private String leaderEvaluateDescription;
    /** 文件路径  */
    @JsonProperty("filePath")
    private String filePath;

}
