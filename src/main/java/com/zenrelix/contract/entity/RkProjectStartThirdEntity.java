package com.zenrelix.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 项目开工第三方
 */
@Data
@TableName("RK_PROJECT_START_THIRD")
public class RkProjectStartThirdEntity {
    /** 主键 */
    @TableId("ID")
    private String id;

    /** 开工主键 */
    @TableField("PROJECT_START_ID")
    private String projectStartId;
}
