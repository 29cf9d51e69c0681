package com.zenrelix.hrms.model.hrmsteachplan;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 *学期计划变更申请
 */
@Data
public class HrmsTeachPlanUpForm {
    /**
     * 主键
     */
    private String id;

    /**
     * 状态(0.草稿，1：审批中，2通过，3：拒绝，4：撤销)
     */
    @JsonProperty("status")
    private Integer status;
    /**
     * 任务Id
     */
    @JsonProperty("taskId")
    private String taskId;
    /**
     * 流程模板Id
     */
    @JsonProperty("flowId")
    private String flowId;
    /**
     * 部署模板Id
     */
    @JsonProperty("templateId")
    private String templateId;
    /**
     * 候选人
     */
    private Map<String, List<String>> candidateList;
    /**
     * 申请人
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 申请时间
     */
    @JsonProperty("creatorTime")
    private String creatorTime;

    /**
     * 导师
     */
    @JsonProperty("teacher")
    private String teacher;

    /**
     * 学生
     */
    @JsonProperty("student")
    private String student;

    /**
     * 申请步骤
     */
    @JsonProperty("description")
    private String description;

    /**
     * 所属阶段，字典
     */
    @JsonProperty("planPhase")
    private String planPhase;

    /**
     * 集体备课
     */
    @JsonProperty("hrmsTeachPlanListOne")
    private List<HrmsTeachPlanDetailModel> hrmsTeachPlanListOne;

    /**
     * 课程安排
     */
    @JsonProperty("hrmsTeachPlanListTwo")
    private List<HrmsTeachPlanDetailModel> hrmsTeachPlanListTwo;

    /**
     * 导师指导和学生活动
     */
    @JsonProperty("hrmsTeachPlanListThree")
    private List<HrmsTeachPlanDetailModel> hrmsTeachPlanListThree;

    /**
     * 考核方式
     */
    @JsonProperty("hrmsTeachPlanListFive")
    private List<HrmsTeachPlanDetailModel> hrmsTeachPlanListFive;

    /**
     * 领导审核人员
     */
    @JsonProperty("leader")
    private String leader;
}
