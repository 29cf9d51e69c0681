/*
 * Carries one office-facility repair record as a flat set of output fields, with Lombok's @Data
 * generating the getters, setters, equals, hashCode and toString, and Jackson reading the object
 * through those getters. Each annotated field names its own JSON key, so renaming only the Java
 * field leaves the output key unchanged. The apply date is written as a yyyy-MM-dd string in the
 * GMT+8 zone, which drops the time of day. The last-modify time, amount and duration are plain
 * strings and pass through without any formatting.
 */
package com.zenrelix.oa.model.oaofficefacilityrepair;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * 办公用品维修
 * VO
 *
 */
@Data
public class OaOfficeFacilityRepairListVO {

    private String id;

    /**
     * 申请人
     */
    @JsonProperty("applyUserId")
    private String applyUserId;

    /**
     * 申请人
     */
    @JsonProperty("applyUserName")
    private String applyUserName;

    /**
     * 部门
     */
    @JsonProperty("applyDeptId")
    private String applyDeptId;

    /**
     * 部门
     */
    @JsonProperty("applyDeptName")
    private String applyDeptName;

    /**
     * 维修物品
     */
    @JsonProperty("repairProject")
    private String repairProject;

    /**
     * 物品品牌型号
     */
    @JsonProperty("repairBrandModel")
    private String repairBrandModel;

    /**
     * 申请日期
     */
    @JsonProperty("creatorTime")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date creatorTime;

    /**
     * 维修金额
     */
    @JsonProperty("repairAmount")
    private String repairAmount;

    /**
     * 故障现象描述
     */
    @JsonProperty("description")
    private String description;

    /**
     * 创建用户
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * 最后修改用户
     */
    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;

    /**
     * 最后修改时间
     */
    @JsonProperty("lastModifyTime")
    private String lastModifyTime;

    /**
     * 流程状态
     */
    @JsonProperty("flowState")
    private Integer flowState;

    /**
     * 处理时长
     */
    @JsonProperty("handleDuration")
    private String handleDuration;

    /**
     * 维修方
     */
    @JsonProperty("repairParty")
    private String repairParty;

    /**
     * 根本原因
     */
    @JsonProperty("rootCause")
    private String rootCause;

    /**
     * 是否重复发生
     */
    @JsonProperty("isRepeatHappened")
    private String isRepeatHappened;

    /**
     * 所属公司
     */
    @JsonProperty("companyId")
    private String companyId;

    /**
     * 所属公司Name
     */
    @JsonProperty("companyName")
    private String companyName;

}
