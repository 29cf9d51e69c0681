package com.zenrelix.hrms.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 试用期考核评分
 */
@Data
@TableName("HRMS_PROBATION_ASSESSMENT_SCORE")
public class HrmsProbationAssessmentScoreEntity {

    //主键
    @TableId("ID")
    private String id;

    //父Id
    @TableField("PARENT_ID")
    private String parentId;

    //占比
    @TableField("PERCENT")
    private String percent;

    //考评要素
    @TableField("ASSESSMENT_ELEMENT")
    private String assessmentElement;

    //考评要点
    @TableField("ASSESSMENT_KEY_POINTS")
    private String assessmentKeyPoints;

    //分数
    @TableField("SCORE")
    private String score;

    //工作目标
    @TableField("WORK_OBJECTIVE")
    private String workObjective;

    //考评方式
    @TableField("SCORE_TYPE")
    private String scoreType;

    //被考核人评分
    @TableField("STUDENT")
    private String student;

    //部门考核人评分
    @TableField("TEACHER")
    private String teacher;

    //人事考核人评分
    @TableField("LEADER")
    private String leader;

    //试用期模板Id
    @TableField("HRMS_TEMPLATE_ID")
    private String hrmsTemplateId;

    //考评方式名称
    @TableField("SCORE_TYPE_NAME")
    private String scoreTypeName;

}
