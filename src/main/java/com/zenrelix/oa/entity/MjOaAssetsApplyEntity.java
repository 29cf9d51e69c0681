package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 固定资产申领
 */
@Data
@TableName("MJ_OA_ASSETS_APPLY")
public class MjOaAssetsApplyEntity {

    /** 主键 */
    @TableId("ID")
    private String id;

    /** 申请人 */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    /** 申请部门 */
    @TableField("CREATOR_DEPT_ID")
    private String creatorDeptId;

    /** 申请时间 */
    @TableField("CREATOR_TIME")
    private Date creatorTime;

    /** 备注 */
    @TableField("DESCRIPTION")
    private String description;
}
