/*
 * Holds one plus-or-minus points entry that links a total-points record to an application, and is
 * exchanged as JSON through Jackson.
 */
package com.zenrelix.hrms.model.hrmsperformancepoints;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class HrmsPerformancePointsCrForm {
    /** 主键ID */
    @JsonProperty("primaryId")
    private String primaryId;
    /** 合计积分表ID */
    @JsonProperty("totalPointsId")
    private String totalPointsId;
    /** 事项 */
    @JsonProperty("matter")
    private String matter;
    /** 情况说明 */
    @JsonProperty("situationDetail")
    private String situationDetail;
    /** 加减分 */
    @JsonProperty("plusMinusPoints")
    private String plusMinusPoints;
    /** 加减分规则 */
    @JsonProperty("pointsRules")
    private String pointsRules;
    /** 年度 */
    @JsonProperty("performanceYear")
    private String performanceYear;
    /** 季度 */
    @JsonProperty("performanceQuater")
    private String performanceQuater;
    /** 类型 */
    @JsonProperty("type")
    private String type;
    /** 申请ID */
    @JsonProperty("applyId")
    private String applyId;
}
