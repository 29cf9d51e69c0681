package com.zenrelix.oa.model.oaassetsself;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * 员工自建车位
 */
@Data
public class OaAssetsSelfInfoVO {
    /**
     * 主键
     */
    @JsonProperty("id")
    private String id;
    /**
     * 申请部门
     */
    @JsonProperty("creatorDeptId")
    private String creatorDeptId;
    /**
     * 申请人
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 申请人岗位
     */
    @JsonProperty("creatorBand")
    private String creatorBand;
    /**
     * 入职岗位
     */
    @JsonProperty("creatorJob")
    private String creatorJob;
    /**
     * 入职时间
     */
    @JsonProperty("creatorTime")
    private Long creatorTime;
    /**
     * 购买时间
     */
    @JsonProperty("buyDate")
    private Long buyDate;
    /**
     * 停止时间
     */
    @JsonProperty("stopDate")
    private Long stopDate;
    /**
     * 停车费月份
     */
    @JsonProperty("subsidyMonth")
    private String subsidyMonth;
    /**
     * 停车费金额
     */
    @JsonProperty("subsidyAmount")
    private String subsidyAmount;
    /**
     * 附件
     */
    @JsonProperty("attachments")
    private String attachments;
    /**
     * 详情
     */
    @JsonProperty("description")
    private String description;
}
