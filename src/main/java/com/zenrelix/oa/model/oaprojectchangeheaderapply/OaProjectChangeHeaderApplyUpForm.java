package com.zenrelix.oa.model.oaprojectchangeheaderapply;

import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 *
 * 项目负责人变更申请
 */
@Data
public class OaProjectChangeHeaderApplyUpForm extends FlowTaskRequest {
    /**
     * 主键
     */
    private String id;
    /**
     * 候选人
     */
    private Map<String, List<String>> candidateList;


    /**
     * 项目
     */
    @JsonProperty("projectId")
    private String projectId;

    /**
     * 原项目负责人
     */
    @JsonProperty("oldProjectHeader")
    private String oldProjectHeader;

    /**
     * 新项目负责人
     */
    @JsonProperty("newProjectHeader")
    private String newProjectHeader;

    /**
     * 变更原因
     */
    @JsonProperty("changeReason")
    private String changeReason;
}
