package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 用印执行记录
 */
@Data
@TableName("oa_seal_execute")
public class OaSealExecuteEntity {

    /** 主键 */
    @TableId("ID")
    private String id;

    /** 来源单据id */
    @TableField("PARENT_ID")
    private String parentId;

    /** 来源业务类型 */
    @TableField("PARENT_TYPE")
    private String parentType;

    /** 印章类型 */
    @TableField("SEAL_TYPE")
    private String sealType;

    /** 说明 */
    @TableField("DESCRIPTION")
    private String description;

    /** 创建人 */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    /** 创建时间 */
    @TableField("CREATOR_TIME")
    private Date creatorTime;
}
