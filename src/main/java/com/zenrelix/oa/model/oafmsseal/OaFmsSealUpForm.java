package com.zenrelix.oa.model.oafmsseal;

import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * @Description 修改表单
 */
@Data
public class OaFmsSealUpForm extends FlowTaskRequest {
    /**
     * 主键
     */
    private String id;

    /**
     * 请求类型
     * 0：草稿保存
     *
     * 1：提交保存
     *
     * 2：撤回流程
     *
     * 3：终止流程
     *
     */
    @JsonProperty("status")
    private Integer status;

    /**
     * 候选人
     */
    private Map<String,List<String>> candidateList;

    /*
     * 申请主题
     */
    @JsonProperty("applicationTopic")
    private String  applicationTopic;

    /*
     * 借用人
     */
    @JsonProperty("borrow")
    private String  borrow;

    /*
     * 档案类型
     */
    @JsonProperty("documentType")
    private String  documentType;

    /*
     * 所属公司
     */
    @JsonProperty("company")
    private String  company;

    /*
     * 申请类型
     */
    @JsonProperty("applicationType")
    private String  applicationType;

    /*
     * 申请项目
     */
    @JsonProperty("applicationProject")
    private String  applicationProject;

    /*
     * 申请原因
     */
    @JsonProperty("applicationReason")
    private String  applicationReason;

    /*
     * 盖章档案
     */
    @JsonProperty("applicationDetail")
    private String  applicationDetail;

    /*
     * 申请附件
     */
    @JsonProperty("applyUploads")
    private String  applyUploads;

    /*
     * 申请人
     */
    @JsonProperty("applicantName")
    private String  applicantName;

    /*
     * 申请日期
     */
    @JsonProperty("date")
    private String  date;

    /*
     * 申请人部门
     */
    @JsonProperty("applicantDept")
    private String  applicantDept;

    /**
     * 流程任务id
     */
    @JsonProperty("taskId")
    private String taskId;
    /**
     * 部门
     */
    @JsonProperty("belongDept")
    private String belongDept;

    /**
     * 部门名称
     */
    @JsonProperty("belongDeptName")
    private String belongDeptName;

    /**
     * 行政区划
     */
    @JsonProperty("belongArea")
    private String belongArea;

    /**
     * 行政区划名称
     */
    @JsonProperty("belongAreaName")
    private String belongAreaName;

    /**
     * 档案类型
     */
    @JsonProperty("fileType")
    private String fileType;

    /**
     * 档案类型id
     */
    @JsonProperty("fileTypeId")
    private String fileTypeId;

    /**
     * 申请备注
     */
    @JsonProperty("applicationRemark")
    private String applicationRemark;

    /**
     * 审批人
     */
    @JsonProperty("approverList")
    private String approverList;
}
