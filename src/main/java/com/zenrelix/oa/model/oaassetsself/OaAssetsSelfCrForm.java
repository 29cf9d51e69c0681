/*
 * Holds a form that Jackson reads from or writes to JSON: workflow identifiers, a candidate map,
 * applicant details, dates kept as Long values, and the amount, attachments and description kept
 * as strings. Lombok's @Data generates the getters, setters, equals, hashCode and toString.
 * Jackson binds each annotated field by its named key, and candidateList, which has no annotation,
 * binds through its generated accessors under the same name.
 */
package com.zenrelix.oa.model.oaassetsself;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * 我的申请
 */
@Data
public class OaAssetsSelfCrForm {
    /**
     * Because status is an Integer rather than an int, it stays null when the JSON omits the key,
     * so callers must check for null before unboxing it.
     */
    @JsonProperty("status")
    private Integer status;
    //表单
    /**
     * 流程id
     */
    @JsonProperty("flowId")
    private String flowId;
    /**
     * 任务id
     */
    @JsonProperty("taskId")
    private String taskId;
    /**
     * 模板id
     */
    @JsonProperty("templateId")
    private String templateId;
    /**
     * 候选人
     **/
    private Map<String,List<String>> candidateList;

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
