/*
 * Holds the fields of a manager sign application form for update, on top of the workflow task
 * request fields it inherits; Jackson binds each JSON key to the same-named field, and every
 * value, including times and the CEO flag, is kept as a string.
 */
package com.zenrelix.hrms.model.hrmsmanagersignapplication;

import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * Lombok generates accessors, equals, hashCode and toString; without callSuper, equals and
 * hashCode use only the fields declared here.
 */
@Data
public class HrmsManagerSignApplicationUpForm extends FlowTaskRequest {
    private String id;
    /**
     * Each key maps to a list of strings; a key absent from the JSON leaves this null.
     */
    private Map<String, List<String>> candidateList;

    // 创建用户id
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    // 创建时间
    @JsonProperty("creatorTime")
    private String creatorTime;

    // 最后修改用户id
    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;

    // 最后修改时间
    @JsonProperty("lastModifyTime")
    private String lastModifyTime;

    // 申请人部门
    @JsonProperty("creatorDept")
    private String creatorDept;

    // 表单编号
    @JsonProperty("formId")
    private String formId;

    // 申请事项
    @JsonProperty("oaType")
    private String oaType;

    // 申请标题
    @JsonProperty("applicationTitle")
    private String applicationTitle;

    // 是否总经理
    @JsonProperty("isCeo")
    private String isCeo;

    // 申请理由
    @JsonProperty("applicationReason")
    private String applicationReason;

    // 附件
    @JsonProperty("oaUploads")
    private String oaUploads;

    // 归属子公司
    @JsonProperty("belongCompany")
    private String belongCompany;

    // 申请人部门Name
    @JsonProperty("creatorDeptName")
    private String creatorDeptName;

    // 申请人名字
    @JsonProperty("creatorUserName")
    private String creatorUserName;

    // 归属子公司Name
    @JsonProperty("belongCompanyName")
    private String belongCompanyName;

}
