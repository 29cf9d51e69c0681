/*
 * Carries one row of a signature-and-seal application list out to JSON clients. Lombok's @Data
 * generates the accessors, equals, hashCode and toString, and Jackson writes each field under its
 * @JsonProperty name.
 */
package com.zenrelix.hrms.model.hrmsmanagersignapplication;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * CEO签名用印
 */
@Data
public class HrmsManagerSignApplicationListVO{

    private String id;

    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * Written as text in the GMT+8 zone rather than as epoch milliseconds, so an instant at 16:00
     * UTC appears with hour 00 of the following day.
     */
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;

    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;

    /**
     * Uses the same pattern and zone as creatorTime, so the two timestamps compare directly as
     * text.
     */
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    @JsonProperty("lastModifyTime")
    private Date lastModifyTime;

    /**
     * 归属部门
     */
    @JsonProperty("creatorDept")
    private String creatorDept;

    /**
     * 流程实例id
     */
    @JsonProperty("formId")
    private String formId;

    /**
     * 用印类别
     */
    @JsonProperty("oaType")
    private String oaType;

    /**
     * 申请主题
     */
    @JsonProperty("applicationTitle")
    private String applicationTitle;

    /**
     * 是否CEO审批
     */
    @JsonProperty("isCeo")
    private String isCeo;

    /**
     * 申请理由
     */
    @JsonProperty("applicationReason")
    private String applicationReason;

    /**
     * 附件
     */
    @JsonProperty("oaUploads")
    private String oaUploads;

    /**
     * 流程状态
     */
    @JsonProperty("flowState")
    private Integer flowState;

    /**
     * 归属公司
     */
    @JsonProperty("belongCompany")
    private String belongCompany;

}
