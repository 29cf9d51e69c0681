/*
 * Holds an application submitted as a workflow task: creator and last modifier, department, year
 * and quarter, type, attachment, total, title and its detail rows. Jackson fills each annotated
 * field from the JSON key named in its annotation. Lombok's @Data supplies getters, setters,
 * equals, hashCode and toString.
 */
package com.zenrelix.oa.model.oaofficesuppliesapplication;

import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * 办公用品申请
 */
@Data
public class OaOfficeSuppliesApplicationCrForm extends FlowTaskRequest {
    /**
     * 工作流候选人
     */
    private Map<String, List<String>> candidateList;
    /**
     * 员工
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 创建者
     */
    @JsonProperty("creatorUserName")
    private String creatorUserName;
    /**
     * 创建时间
     */
    @JsonProperty("creatorTime")
    private String creatorTime;
    /**
     * 最后修改者
     */
    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;
    /**
     * 最后修改时间
     */
    @JsonProperty("lastModifyTime")
    private String lastModifyTime;
    /**
     * 部门
     */
    @JsonProperty("deptId")
    private String deptId;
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
    /**
     * 是否汇总
     */
    @JsonProperty("isSummation")
    private Integer isSummation;
    /**
     * Detail rows arrive under this exact key; a request without it leaves the list null rather
     * than empty.
     */
    @JsonProperty("oaOfficeSuppliesApplicationDetailList")
    private List<OaOfficeSuppliesApplicationDetailModel> oaOfficeSuppliesApplicationDetailList;
    /**
     * 申请类别
     */
    @JsonProperty("applyType")
    private String applyType;

    @JsonProperty("applyTypeName")
    private String applyTypeName;

    /**
     * 申请附件
     */
    @JsonProperty("applyUpload")
    private String applyUpload;
    /**
     * Total and title stay plain strings, so a numeric total is neither parsed nor checked by this
     * class.
     */
    @JsonProperty("applyTotal")
    private String applyTotal;
    @JsonProperty("applyTitle")
    private String applyTitle;
}
