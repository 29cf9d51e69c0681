/*
 * Carries a workflow request to change a manager's salary level. It pairs the applicant's current
 * department, job, band level and salary with the proposed ones, along with the effective date,
 * the reason and the candidate approvers. Because it extends FlowTaskRequest, it can be passed as
 * a flow-task request. Jackson binds each JSON key named in @JsonProperty to its field. The two
 * successor-leader fields carry only MyBatis-Plus column names, so Jackson uses their field names
 * as keys.
 */
package com.zenrelix.hrms.model.hrmsmanagersalarylevelchange;

import com.baomidou.mybatisplus.annotation.TableField;
import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * Lombok generates accessors, equals, hashCode and toString here; by Lombok's default, equals and
 * hashCode compare only the fields declared in this class, not the inherited request fields.
 */
@Data
public class HrmsManagerSalaryLevelChangeUpForm extends FlowTaskRequest {

    //Id
    private String id;
    //候选人
    private Map<String, List<String>> candidateList;
    /**
     * 申请人
     */
    @JsonProperty("applyUserId")
    private String applyUserId;
    /**
     * 调动后部门
     */
    @JsonProperty("changeDeptId")
    private String changeDeptId;
    /**
     * 调动后部门名称
     */
    @JsonProperty("changeDeptIdName")
    private String changeDeptIdName;
    /**
     * 调动后职务
     */
    @JsonProperty("changeJobId")
    private String changeJobId;
    /**
     * 调动后职等
     */
    @JsonProperty("changeBandLevel")
    private String changeBandLevel;
    /**
     * 生效日期
     */
    @JsonProperty("effectiveDate")
    private String effectiveDate;
    /**
     * 申请人直属上级
     */
    @JsonProperty("applyUserLeader")
    private String applyUserLeader;
    /**
     * 调动后薪资（元）
     */
    @JsonProperty("changeUserSalary")
    private String changeUserSalary;
    /**
     * 申请入职时间
     */
    @JsonProperty("applyJoinDate")
    private Long applyJoinDate;
    /**
     * 司龄
     */
    @JsonProperty("siLing")
    private String siLing;
    /**
     * 申请原因说明
     */
    @JsonProperty("description")
    private String description;
    /**
     * 当前部门
     */
    @JsonProperty("applyDeptId")
    private String applyDeptId;
    /**
     * 当前职务
     */
    @JsonProperty("applyJobId")
    private String applyJobId;
    /**
     * 当前薪资
     */
    @JsonProperty("applyUserSalary")
    private String applyUserSalary;
    /**
     * 当前职等
     */
    @JsonProperty("applyBandLevel")
    private String applyBandLevel;
    /**
     * Bound as plain text, so no date parsing happens here, unlike applyJoinDate, which binds as a
     * Long number.
     */
    @JsonProperty("creatorTime")
    private String creatorTime;

    /**
     * 创建人
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 接替直属上级
     */
    @TableField(value = "subLeader")
    private String subLeader;
    /**
     * 接替直属上级名字
     */
    @TableField(value = "subLeaderName")
    private String subLeaderName;

}
