package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 超标准自购固定资产申请
 *
 */
@Data
@TableName("OA_ASSETS_EXCEED_STANDARD")
public class OaAssetsExceedStandardEntity{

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
     * 创建用户id
     */
    @TableField(value = "CREATOR_USER_ID")
    private String creatorUserId;
    /**
     * 创建时间
     */
    @TableField(value = "CREATOR_TIME")
    private Date creatorTime;
    /**
     * 修改时间
     */
    @TableField(value = "LAST_MODIFY_TIME")
    private Date lastModifyTime;
    /**
     * 修改用户id
     */
    @TableField(value = "LAST_MODIFY_USER_ID")
    private String lastModifyUserId;
    /**
     * 创建部门id
     */
    @TableField(value = "CREATOR_DEPT_ID")
    private String creatorDeptId;

    /**
     * 资产名称
     */
    @TableField(value = "ASSETS_NAME")
    private String assetsName;
    /**
     * 资产型号
     */
    @TableField(value = "ASSETS_MODEL")
    private String assetsModel;
    /**
     * 申请类型
     */
    @TableField(value = "APPLY_TYPE")
    private String applyType;
    /**
     * 申请说明
     */
    @TableField(value = "APPLY_DESCRIPTION")
    private String applyDescription;
    /**
     * 发起人
     */
    @TableField(value = "CREATOR_USER_NAME")
    private String creatorUserName;
    /**
     * 发起部门
     */
    @TableField(value = "CREATOR_DEPT_NAME")
    private String creatorDeptName;
    /**
     * 申请类型名称
     */
    @TableField(value = "APPLY_TYPE_NAME")
    private String applyTypeName;
}
