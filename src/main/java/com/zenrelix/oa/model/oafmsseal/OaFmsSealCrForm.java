/*
 * Holds the data of one approval form as it travels with a workflow task. Jackson maps each JSON
 * key named in @JsonProperty onto a field, and the inherited FlowTaskRequest fields come along in
 * the same object. Every form field except status and candidateList is a plain String, so values
 * such as the date or the uploads are kept exactly as sent and are not parsed or checked here.
 */
package com.zenrelix.oa.model.oafmsseal;

import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class OaFmsSealCrForm extends FlowTaskRequest {
    // 状态
    @JsonProperty("status")
    private Integer status;
    // 候选人列表
    private Map<String, List<String>> candidateList;


    // 申请主题
    @JsonProperty("applicationTopic")
    private String applicationTopic;
    // 是否借印
    @JsonProperty("borrow")
    private String borrow;
    // 文件类型
    @JsonProperty("documentType")
    private String documentType;
    // 所属公司
    @JsonProperty("company")
    private String company;
    // 申请类型
    @JsonProperty("applicationType")
    private String applicationType;
    // 所属项目/客户/供应商
    @JsonProperty("applicationProject")
    private String applicationProject;
    // 申请事由
    @JsonProperty("applicationReason")
    private String applicationReason;
    // 申请明细
    @JsonProperty("applicationDetail")
    private String applicationDetail;
    // 上传文件
    @JsonProperty("applyUploads")
    private String applyUploads;
    // 申请人
    @JsonProperty("applicantName")
    private String applicantName;
    // 申请日期
    @JsonProperty("date")
    private String date;
    // 申请部门
    @JsonProperty("applicantDept")
    private String applicantDept;
    // 任务ID
    @JsonProperty("taskId")
    private String taskId;


    // 所属部门
    @JsonProperty("belongDept")
    private String belongDept;
    // 部门名称
    @JsonProperty("belongDeptName")
    private String belongDeptName;
    // 所属区域
    @JsonProperty("belongArea")
    private String belongArea;
    // 区域名称
    @JsonProperty("belongAreaName")
    private String belongAreaName;


    // 文件种类
    @JsonProperty("fileType")
    private String fileType;
    // 文件种类ID
    @JsonProperty("fileTypeId")
    private String fileTypeId;
    // 申请备注
    @JsonProperty("applicationRemark")
    private String applicationRemark;
    // 审批人员
    @JsonProperty("approverList")
    private String approverList;




}
