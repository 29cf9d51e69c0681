package com.zenrelix.oa.model.oafmsseal;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * 用印申请
 *
 */
@Data
public class OaFmsSealListVO {
    /**
     * ID
     */
    private String id;

    /**
     * 申请主题
     */
    @JsonProperty("applicationTopic")
    private String applicationTopic;
    /**
     * 是否借出
     */
    @JsonProperty("borrow")
    private String borrow;
    /**
     * 印章类型
     */
    @JsonProperty("documentType")
    private String documentType;
    /**
     * 所属公司
     */
    @JsonProperty("company")
    private String company;
    /**
     * 申请类别
     */
    @JsonProperty("applicationType")
    private String applicationType;
    /**
     * 申请项目
     */
    @JsonProperty("applicationProject")
    private String applicationProject;
    /**
     * 申请事由
     */
    @JsonProperty("applicationReason")
    private String applicationReason;
    /**
     * 申请内容(概况)
     */
    @JsonProperty("applicationDetail")
    private String applicationDetail;
    /**
     * 附件上传
     */
    @JsonProperty("applyUploads")
    private String applyUploads;
    /**
     * 申请人
     */
    @JsonProperty("applicantName")
    private String applicantName;
    /**
     * 申请时间
     */
    @JsonProperty("date")
    private String date;
    /**
     * 所在部门
     */
    @JsonProperty("applicantDept")
    private String applicantDept;

    /**
     * 流程状态
     */
    @JsonProperty("flowState")
    private Integer flowState;
}
