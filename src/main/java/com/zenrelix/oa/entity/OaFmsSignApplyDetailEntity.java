/*
 * Maps a row of oa_fms_sign_apply_detail to a MyBatis-Plus entity, binding each field to its
 * column by annotation, with Lombok supplying accessors; PARENT_ID links each row to a parent
 * record's key.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Amounts are BigDecimal, so the generated equals treats 1.0 and 1.00 as different values.
 */
@Data
@TableName("oa_fms_sign_apply_detail")
public class OaFmsSignApplyDetailEntity {

    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 申请人
     */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    /**
     * 项目名称
     */
    @TableField("PROJECT_NAME")
    private String projectName;

    /**
     * 创建时间
     */
    @TableField("CREATOR_TIME")
    private Date creatorTime;

    /**
     * 结算金额
     */
    @TableField("END_MOUNT")
    private BigDecimal endMount;

    /**
     * 变更金额
     */
    @TableField("CHANGE_MOUNT")
    private BigDecimal changeMount;

    /**
     * 父级主键
     */
    @TableField("PARENT_ID")
    private String parentId;

}
