/*
 * Carries a workflow task request holding a year, a quarter, a description and a list of detail
 * rows. Jackson binds these from JSON, and Lombok generates the accessors.
 */
package com.zenrelix.oa.model.oaofficesummation;

import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class OaOfficeSummationUpForm extends FlowTaskRequest {
    private String id;
    private Map<String, List<String>> candidateList;
    /**
     * 员工
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 创建时间
     */
    @JsonProperty("creatorTime")
    private String creatorTime;
    /**
     * 申请年份
     */
    @JsonProperty("applyYear")
    private String applyYear;
    /**
     * 申请季度
     */
    @JsonProperty("applyQuarter")
    private String applyQuarter;
    /**
     * 说明
     */
    @JsonProperty("description")
    private String description;
    @JsonProperty("oaofficesummationList")
    private List<OaOfficeSummationDetailModel> oaofficesummationList;

}
