package com.zenrelix.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.util.Date;
import lombok.Data;

/**
 * 项目经理变更
 */
@Data
@TableName("RK_PROJECT_CHANGE_HEADER")
public class RkProjectChangeHeaderEntity {
    /** 主键 */
    @TableId("ID")
    private String id;

    /** 项目主键 */
    @TableField("PROJECT_ID")
    private String projectId;

    /** 审核通过时间 */
    @TableField("APPROVED_TIME")
    private Date approvedTime;
}
