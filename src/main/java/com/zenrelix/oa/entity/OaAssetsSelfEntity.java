package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 自购固定资产申请
 *
 */
@Data
@TableName("OA_ASSETS_SELF")
public class OaAssetsSelfEntity {

    /**
     * 主键id
     */
    @TableId(value = "ID")
    private String id;

    /**
     * 描述
     */
    @TableField(value = "DESCRIPTION")
    private String description;

    /**
     * 创建时间
     */
    @TableField(value = "CREATOR_TIME")
    private Date creatorTime;

    /**
     * 创建人
     */
    @TableField(value = "CREATOR_USER_ID")
    private String creatorUserId;

    /**
     * 所属部门
     */
    @TableField(value = "CREATOR_DEPT_ID")
    private String creatorDeptId;

    /**
     * 任职情况
     */
    @TableField(value = "CREATOR_BAND")
    private String creatorBand;
    /**
     * 职级
     */
    @TableField(value = "CREATOR_JOB")
    private String creatorJob;

    /**
     * 购买时间
     */
    @TableField(value = "BUY_DATE")
    private Date buyDate;
    /**
     * 停止补贴时间
     */
    @TableField(value = "STOP_DATE")
    private Date stopDate;

    /**
     * 补贴月数
     */
    @TableField(value = "SUBSIDY_MONTH")
    private String subsidyMonth;
    /**
     * 补贴金额
     */
    @TableField(value = "SUBSIDY_AMOUNT")
    private String subsidyAmount;

    /**
     * 附件
     */
    @TableField(value = "ATTACHMENTS")
    private String attachments;
}
