/*
 * Holds the JSON request body for an office supplies application, pairing header data with a list
 * of detail rows. It extends FlowTaskRequest, so it also carries the workflow task fields. Jackson
 * binds each annotated field to the JSON key of the same name. Times, the total and the year
 * arrive as plain strings, with no parsing here.
 */
package com.zenrelix.oa.model.oaofficesuppliesapplication;

import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * Lombok generates the accessors; its equals, hashCode and toString cover only the fields declared
 * here, not those inherited from FlowTaskRequest.
 */
@Data
public class OaOfficeSuppliesApplicationUpForm extends FlowTaskRequest {
    /**
     * With no annotation, Jackson still binds this and candidateList through their Lombok
     * accessors, under the keys id and candidateList.
     */
    private String id;
    /**
     * 审批数据
     */
    private Map<String, List<String>> candidateList;
    /**
     * 创建用户
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 创建用户名称
     */
    @JsonProperty("creatorUserName")
    private String creatorUserName;
    /**
     * 创建时间
     */
    @JsonProperty("creatorTime")
    private String creatorTime;
    /**
     * 修改用户
     */
    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;
    /**
     * 修改时间
     */
    @JsonProperty("lastModifyTime")
    private String lastModifyTime;
    /**
     * 部门
     */
    @JsonProperty("deptId")
    private String deptId;
    /**
     * 申请年
     */
    @JsonProperty("applyYear")
    private String applyYear;
    /**
     * 申请季度
     */
    @JsonProperty("applyQuarter")
    private String applyQuarter;
    /**
     * 申请说明
     */
    @JsonProperty("description")
    private String description;
    /**
     * 是否汇总
     */
    @JsonProperty("isSummation")
    private Integer isSummation;
    /**
     * 办公用品申请表详情表【办公用品申请表详情】
     */
    @JsonProperty("oaOfficeSuppliesApplicationDetailList")
    private List<OaOfficeSuppliesApplicationDetailModel> oaOfficeSuppliesApplicationDetailList;
    /**
     * 申请类型
     */
    @JsonProperty("applyType")
    private String applyType;
    /**
     * 申请附件
     */
    @JsonProperty("applyUpload")
    private String applyUpload;
    /**
     * 申请类型名称
     */
    @JsonProperty("applyTypeName")
    private String applyTypeName;
    /**
     * 申请金额合计
     */
    @JsonProperty("applyTotal")
    private String applyTotal;
    /**
     * 申请主题
     */
    @JsonProperty("applyTitle")
    private String applyTitle;

}
