/*
 * MyBatis-Plus maps each instance to one row of oa_seal_need_done_type, with Lombok generating the
 * accessors; ID is the table key and every other field binds to the column named in its
 * annotation.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 印章待办类型（oa_seal_need_done_type）
 *
 */
@Data
@TableName("oa_seal_need_done_type")
public class OaSealNeedDoneTypeEntity {
    /**
     * ID
     */
    @TableId(value = "ID")
    private String id;

    /**
     * Stored as plain text; the mapping declares no link to another row's ID, so callers keep that
     * relation.
     */
    @TableField(value = "PARENT_ID")
    private String parentId;

    /**
     * 类型
     */
    @TableField(value = "SEAL_TYPE")
    private String sealType;

    //创建人ID
    @TableField(value = "CREATOR_USER_ID")
    private String creatorUserId;

    //有效标志
    @TableField(value = "ENABLED_MARK")
    private Integer enabledMark;

    /**
     * 盖章时间
     */
    @TableField(value = "SEAL_TIME")
    private Date sealTime;

    /**
     * Under MyBatis-Plus's default field strategy, a null value here is left out of generated
     * inserts and updates.
     */
    @TableField(value = "COMPANY_ID")
    private String companyId;
}
