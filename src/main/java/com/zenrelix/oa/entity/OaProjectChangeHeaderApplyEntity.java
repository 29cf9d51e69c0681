/*
 * Maps one row of oa_project_change_header_apply, recording for a single project its previous and
 * new header values and the reason for the change, together with an enabled flag and creator and
 * last-modifier audit data.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * Lombok supplies the getters and setters MyBatis-Plus uses to populate these fields; enabledMark
 * is a boxed Integer, so it can stay null when the column is null.
 */
@Data
@TableName("oa_project_change_header_apply")
public class OaProjectChangeHeaderApplyEntity {

    /**
     * 主键ID
     */
    @TableId("ID")
    private String id;

    /**
     * 项目ID
     */
    @TableField("PROJECT_ID")
    private String projectId;

    /**
     * 原项目负责人
     */
    @TableField("OLD_PROJECT_HEADER")
    private String oldProjectHeader;

    /**
     * 新项目负责人
     */
    @TableField("NEW_PROJECT_HEADER")
    private String newProjectHeader;

    /**
     * 变更原因
     */
    @TableField("CHANGE_REASON")
    private String changeReason;

    /**
     * 最后修改用户ID
     */
    @TableField("LAST_MODIFY_USER_ID")
    private String lastModifyUserId;

    /**
     * 最后修改时间
     */
    @TableField("LAST_MODIFY_TIME")
    private Date lastModifyTime;

    /**
     * 创建用户ID
     */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    /**
     * 创建时间
     */
    @TableField("CREATOR_TIME")
    private Date creatorTime;

    /**
     * 是否启用标志
     */
    @TableField("ENABLED_MARK")
    private Integer enabledMark;

    /**
     * 描述
     */
    @TableField("DESCRIPTION")
    private String description;

}
