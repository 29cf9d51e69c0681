package com.zenrelix.hrms.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 带教计划明细
 */
@Data
@TableName("HRMS_TEACH_PLAN_DETAIL")
public class HrmsTeachPlanDetailEntity {

    //主键
    @TableId("ID")
    private String id;

    //带教计划id
    @TableField("PARENT_ID")
    private String parentId;

    //带教人
    @TableField("TEACHER")
    private String teacher;

    //员工
    @TableField("STUDENT")
    private String student;

    //考核计划阶段
    @TableField("PLAN_PHASE")
    private String planPhase;

    //阶段目标
    @TableField("PHASE_AIM")
    private String phaseAim;

    //带教工作计划及安排细节
    @TableField("DESCRIPTION")
    private String description;

    //考核计划阶段名称
    @TableField(exist = false)
    private String planPhaseName;
}
