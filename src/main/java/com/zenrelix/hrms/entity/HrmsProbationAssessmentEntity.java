package com.zenrelix.hrms.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 试用期考核
 */
@Data
@TableName("HRMS_PROBATION_ASSESSMENT")
public class HrmsProbationAssessmentEntity {

    //主键
    @TableId("ID")
    private String id;

    //公司Id
    @TableField("COMPANY_ID")
    private String companyId;

    //说明
    @TableField("DESCRIPTION")
    private String description;

    //创建人
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    //创建时间
    @TableField("CREATOR_TIME")
    private Date creatorTime;

    //被考核人
    @TableField("STUDENT")
    private String student;

    //部门考核人
    @TableField("TEACHER")
    private String teacher;

    //人事考核人
    @TableField("LEADER")
    private String leader;

    //综合评分
    @TableField("COMPREHENSIVE_SCORE")
    private String comprehensiveScore;

    //人事反馈内容
    @TableField("HRMS_CONTENT")
    private String hrmsContent;

    //部门反馈内容
    @TableField("DEPART_CONTENT")
    private String departContent;

    //被考核人姓名
    @TableField("STUDENT_NAME")
    private String studentName;

    //部门考核人姓名
    @TableField("TEACHER_NAME")
    private String teacherName;

    //人事考核人姓名
    @TableField("LEADER_NAME")
    private String leaderName;

    //计划阶段
    @TableField("plan_phase")
    private String planPhase;

    //计划阶段名称
    @TableField("plan_phase_name")
    private String planPhaseName;

}
