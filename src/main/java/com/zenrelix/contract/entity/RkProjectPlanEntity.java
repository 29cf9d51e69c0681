package com.zenrelix.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.util.Date;
import lombok.Data;

/**
 * 项目计划
 */
@Data
@TableName("RK_PROJECT_PLAN")
public class RkProjectPlanEntity {
    /** 主键 */
    @TableId("ID")
    private String id;

    /** 项目主键 */
    @TableField("PROJECT_ID")
    private String projectId;

    /** 计划开始时间 */
    @TableField("PLAN_START_TIME")
    private Date planStartTime;

    /** 计划结束时间 */
    @TableField("PLAN_END_TIME")
    private Date planEndTime;

    /** 计划验收时间 */
    @TableField("PLAN_ACCEPTANCE_TIME")
    private Date planAcceptanceTime;
}
