/*
 * Holds the fields of a signing application or sign inspection form, carrying workflow position,
 * participants, title, receiver, description, attachments and creator data; Lombok @Data generates
 * its accessors, equals, hashCode and toString.
 */
package com.zenrelix.hrms.model.mjhrmssigninspection;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * 签署申请/签署检查
 *
 */
@Data
public class MjHrmsSignInspectionUpForm {
    private String id;
    //流程状态（当前流程节点）
    @JsonProperty("status")
    private Integer status;
    //流程id
    @JsonProperty("flowId")
    private String flowId;
    //流程任务id
    @JsonProperty("taskId")
    private String taskId;
    @JsonProperty("templateId")
    private String templateId;
    //流程参与对象
    private Map<String, List<String>> candidateList;
    //申请标题
    @JsonProperty("applyTitle")
    private String applyTitle;
    //是否CEO
    @JsonProperty("isCeo")
    private String isCeo;
    //接收部门/人员
    @JsonProperty("receiverUser")
    private String receiverUser;
    //申请说明
    @JsonProperty("description")
    private String description;
    //附件
    @JsonProperty("attachments")
    private String attachments;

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

}
