package com.zenrelix.hrms.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 带教计划
 */
@Data
@TableName("HRMS_TEACH_PLAN")
public class HrmsTeachPlanEntity {

    //主键
    @TableId("ID")
    private String id;

    //公司Id
    @TableField("COMPANY_ID")
    private String companyId;

    //创建人
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    //创建时间
    @TableField("CREATOR_TIME")
    private Date creatorTime;

    //带教人
    @TableField("TEACHER")
    private String teacher;

    //员工
    @TableField("STUDENT")
    private String student;

    //领导
    @TableField("LEADER")
    private String leader;

    //说明
    @TableField("DESCRIPTION")
    private String description;

    //考核计划阶段
    @TableField("PLAN_PHASE")
    private String planPhase;
}
