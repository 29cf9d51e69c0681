package com.zenrelix.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 项目任务
 */
@Data
@TableName("RK_PROJECT_TASK")
public class RkProjectTaskEntity {
    /** 主键 */
    @TableId("ID")
    private String id;

    /** 项目主键 */
    @TableField("PROJECT_ID")
    private String projectId;

    /** 项目经理 */
    @TableField("PROJECT_HEADER")
    private String projectHeader;
}
