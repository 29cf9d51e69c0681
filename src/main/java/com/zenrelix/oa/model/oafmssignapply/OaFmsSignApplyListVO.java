/*
 * A row of the sign-application list as sent to clients. Lombok @Data generates the getters,
 * setters, equals, hashCode and toString, and Jackson writes each field under its @JsonProperty
 * name. The two Date fields are written as "yyyy-MM-dd HH:mm:ss" text in the fixed GMT+8 zone,
 * whatever the server's default zone.
 */
package com.zenrelix.oa.model.oafmssignapply;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

@Data
public class OaFmsSignApplyListVO {

    /**
     * 主键id
     */
    private String id;

    /**
     * 申请标题
     */
    @JsonProperty("applyTitle")
    private String applyTitle;

    /**
     * 申请类别
     */
    @JsonProperty("applyType")
    private String applyType;

    /**
     * 所属公司
     */
    @JsonProperty("belongCompany")
    private String belongCompany;

    /**
     * 描述
     */
    @JsonProperty("description")
    private String description;

    /**
     * 申请附件
     */
    @JsonProperty("applyUpload")
    private String applyUpload;

    /**
     * 创建用户
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;

    /**
     * 最后更新人
     */
    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;

    /**
     * 最后更新时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("lastModifyTime")
    private Date lastModifyTime;

    /**
     * 创建用户所属部门
     */
    @JsonProperty("creatorDepartId")
    private String creatorDepartId;

    /**
     * 发文字号
     */
    @JsonProperty("letterNumber")
    private String letterNumber;

    /**
     * 数据状态
     */
    @JsonProperty("flowState")
    private Integer flowState;

}
