/*
 * Describes one row of a list result as Jackson writes it to JSON: each property keeps its field
 * name as the key, and the three date fields are written as day-only strings in the GMT+8 zone.
 */
package com.zenrelix.oa.model.oaassetsself;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * Formatting shifts the instant to GMT+8 before dropping the time of day, so an instant at 20:00
 * UTC is written as the following calendar day; no field has a default, so unset fields, flowState
 * included, stay null.
 */
@Data
public class OaAssetsSelfListVO {

    /**
     * 主键
     */
    private String id;

    /**
     * 申请人所在部门
     */
    @JsonProperty("creatorDeptId")
    private String creatorDeptId;

    /**
     * 申请人
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * 申请人职级
     */
    @JsonProperty("creatorBand")
    private String creatorBand;

    /**
     * 申请人岗位
     */
    @JsonProperty("creatorJob")
    private String creatorJob;

    /**
     * 申请时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;

    /**
     * 购买年月
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @JsonProperty("buyDate")
    private Date buyDate;

    /**
     * 停止补贴年月
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @JsonProperty("stopDate")
    private Date stopDate;

    /**
     * 补贴月数
     */
    @JsonProperty("subsidyMonth")
    private String subsidyMonth;

    /**
     * 月补贴金额
     */
    @JsonProperty("subsidyAmount")
    private String subsidyAmount;

    /**
     * 附件
     */
    @JsonProperty("attachments")
    private String attachments;

    /**
     * 说明
     */
    @JsonProperty("description")
    private String description;

    /**
     * 流程状态
     */
    @JsonProperty("flowState")
    private Integer flowState;

}
