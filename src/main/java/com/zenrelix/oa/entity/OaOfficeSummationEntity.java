package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 办公用品调配
 *
 */
@Data
@TableName("oa_office_summation")
public class OaOfficeSummationEntity {

    /**
     * 创建日期
     */
    @TableField("CREATOR_TIME")
    private Date creatorTime;

    /**
     * 创建用户
     */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    /**
     * 有效标志
     */
    @TableField("ENABLED_MARK")
    private Integer enabledMark;

    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 申请人备注
     */
    @TableField("DESCRIPTION")
    private String description;

    /**
     * 申请年份
     */
    @TableField("APPLY_YEAR")
    private String applyYear;

    /**
     * 季度
     */
    @TableField("APPLY_QUARTER")
    private String applyQuarter;

}
