/*
 * Carries one row of a project-plan change application list out to JSON clients. It sets each plan
 * date (start, end, acceptance) beside the date requested in the change, so both can be shown
 * together. The flow state comes as a plain integer. Jackson serializes the fields through
 * accessors that Lombok generates, and it formats every date with an explicit timezone.
 */
package com.zenrelix.oa.model.oaprojectplanchangeapply;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

@Data
public class OaProjectPlanChangeApplyListVO {
    private String id;
    /**
     * 所属项目
     */
    @JsonProperty("projectId")
    private String projectId;
    /**
     * 计划
     */
    @JsonProperty("planId")
    private String planId;
    /**
     * 项目开始时间
     */
    @JsonProperty("planStartTime")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date planStartTime;
    /**
     * 项目结束时间
     */
    @JsonProperty("planEndTime")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date planEndTime;
    /**
     * 项目验收时间
     */
    @JsonProperty("planAcceptanceTime")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date planAcceptanceTime;
    /**
     * 项目开始时间（变更）
     */
    @JsonProperty("changeStartTime")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date changeStartTime;
    /**
     * 项目结束时间（变更）
     */
    @JsonProperty("changeEndTime")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date changeEndTime;
    /**
     * 项目验收时间（变更）
     */
    @JsonProperty("changeAcceptanceTime")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date changeAcceptanceTime;
    /**
     * 申请人员
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 申请时间
     */
    @JsonProperty("creatorTime")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date creatorTime;
    /**
     * 项目负责人
     */
    @JsonProperty("projectHeader")
    private String projectHeader;
    /**
     * 地区负责人
     */
    @JsonProperty("regionalHead")
    private String regionalHead;
    /**
     * 状态（流程）
     */
    @JsonProperty("flowState")
    private Integer flowState;
}
