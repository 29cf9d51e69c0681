package com.zenrelix.hrms.model.hrmsperformancepoints;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * 绩效计分表
 */
@Data
public class HrmsPerformancePointsListVO {
    /**
     * id
     */
    private String id;
    /**
     * 绩效计分表主表id
     */
    @JsonProperty("primaryId")
    private String primaryId;
    /**
     * 加减分合计id
     */
    @JsonProperty("totalPointsId")
    private String totalPointsId;
    /**
     * 事由
     */
    @JsonProperty("matter")
    private String matter;
    /**
     * 情况概述
     */
    @JsonProperty("situationDetail")
    private String situationDetail;
    /**
     * 加减分
     */
    @JsonProperty("plusMinusPoints")
    private String plusMinusPoints;
    /**
     * 加减分细则
     */
    @JsonProperty("pointsRules")
    private String pointsRules;
    /**
     * 绩效年度
     */
    @JsonProperty("performanceYear")
    private String performanceYear;
    /**
     * 绩效季度
     */
    @JsonProperty("performanceQuater")
    private String performanceQuater;
    /**
     * 自己上传的还是系统提取的
     */
    @JsonProperty("type")
    private String type;
    /**
     * 申请表id
     */
    @JsonProperty("applyId")
    private String applyId;
}
