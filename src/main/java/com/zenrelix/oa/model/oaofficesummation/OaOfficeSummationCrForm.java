/*
 * Carries the input for an office supplies summation into the workflow. As a FlowTaskRequest it
 * holds the flow task fields plus the summation header and its detail lines, each read from the
 * JSON key named in its @JsonProperty.
 */
package com.zenrelix.oa.model.oaofficesummation;

import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * Unlike the info view, creatorTime is kept as a plain string here, so no date parsing happens on
 * input.
 */
@Data
public class OaOfficeSummationCrForm extends FlowTaskRequest {
    /**
     * 候选人数据集合
     */
    private Map<String, List<String>> candidateList;
    /**
     * 创建人
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 创建时间
     */
    @JsonProperty("creatorTime")
    private String creatorTime;
    /**
     * 汇总年份
     */
    @JsonProperty("applyYear")
    private String applyYear;
    /**
     * 汇总季度
     */
    @JsonProperty("applyQuarter")
    private String applyQuarter;
    /**
     * 说明
     */
    @JsonProperty("description")
    private String description;
    /**
     * 办公用品汇总明细列表
     */
    @JsonProperty("oaofficesummationList")
    private List<OaOfficeSummationDetailModel> oaofficesummationList;
}
