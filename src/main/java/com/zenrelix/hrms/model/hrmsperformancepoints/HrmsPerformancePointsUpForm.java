/*
 * Edit form that Jackson fills from a JSON request body, carrying identifier strings plus the
 * performance-points fields, all held as text, with Lombok generating accessors, equals and
 * toString.
 */
package com.zenrelix.hrms.model.hrmsperformancepoints;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * 绩效积分编辑表单
 */
@Data
public class HrmsPerformancePointsUpForm {
    /**
     * With no annotation, Jackson binds this from the JSON key "id", taken from the Lombok
     * accessor name.
     */
    private String id;

    /**
     * Explicit JSON names keep the request keys fixed even if a field is renamed.
     */
    @JsonProperty("primaryId")
    private String primaryId;

    @JsonProperty("totalPointsId")
    private String totalPointsId;

    /**
     * 事项
     */
    @JsonProperty("matter")
    private String matter;
    /**
     * 情况说明
     */
    @JsonProperty("situationDetail")
    private String situationDetail;
    /**
     * 加/扣分
     */
    @JsonProperty("plusMinusPoints")
    private String plusMinusPoints;
    /**
     * 积分规则
     */
    @JsonProperty("pointsRules")
    private String pointsRules;
    /**
     * 年
     */
    @JsonProperty("performanceYear")
    private String performanceYear;
    /**
     * 季度
     */
    @JsonProperty("performanceQuater")
    private String performanceQuater;
    /**
     * 状态
     */
    @JsonProperty("type")
    private String type;

    @JsonProperty("applyId")
    private String applyId;
}
