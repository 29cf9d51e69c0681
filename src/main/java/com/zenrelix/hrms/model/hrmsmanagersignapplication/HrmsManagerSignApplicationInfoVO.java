/*
 * Holds one manager sign application record for JSON output, with Lombok generating the accessors.
 * Creator, modifier, department and company are kept both as raw strings and as separate name
 * strings. Both timestamps are written in GMT+8, but creatorTime keeps only the date while
 * lastModifyTime keeps the time of day too.
 */
package com.zenrelix.hrms.model.hrmsmanagersignapplication;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

@Data
public class HrmsManagerSignApplicationInfoVO {

    @JsonProperty("id")
    private String id;
    /**
     * 该记录创建者
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;
    /**
     * 修改用户
     */
    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;
    /**
     * 修改时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("lastModifyTime")
    private Date lastModifyTime;
    /**
     * 申请部门
     */
    @JsonProperty("creatorDept")
    private String creatorDept;
    /**
     * 流程ID
     */
    @JsonProperty("formId")
    private String formId;
     /**
     * 申请类型
     */
    @JsonProperty("oaType")
    private String oaType;
    /**
     * 申请主题
     */
    @JsonProperty("applicationTitle")
    private String applicationTitle;
    /**
     * 是否由总经理维护
     */
    @JsonProperty("isCeo")
    private String isCeo;
    /**
     * 申请事由
     */
    @JsonProperty("applicationReason")
    private String applicationReason;
    /**
     * 附件
     */
    @JsonProperty("oaUploads")
    private String oaUploads;
    /**
     * Serialized under belongCompany as a plain String, separate from belongCompanyName.
     */
    @JsonProperty("belongCompany")
    private String belongCompany;

    /**
     * 申请部门
     */
    @JsonProperty("creatorDeptName")
    private String creatorDeptName;
    /**
     * 申请人
     */
    @JsonProperty("creatorUserName")
    private String creatorUserName;
    /**
     * 所属公司
     */
    @JsonProperty("belongCompanyName")
    private String belongCompanyName;
}
