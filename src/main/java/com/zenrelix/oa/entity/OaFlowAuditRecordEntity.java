/*
 * Maps one row of the oa_flow_audit_record table, which ties a business record (its type and id)
 * to a flow model and carries audit columns. Lombok @Data generates the accessors, and
 * MyBatis-Plus maps each field to the upper-case column named in its annotation.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

@Data
@TableName("oa_flow_audit_record")
public class OaFlowAuditRecordEntity {

    @TableId("ID")
    private String id;

    @TableField("BUSINESS_TYPE")
    private String businessType;


    @TableField("BUSINESS_ID")
    private String businessId;

    @TableField("FLOW_MODEL")
    private String flowModel;


    /**
     * Because of FieldFill.UPDATE, MyBatis-Plus hands these two fields to the registered fill
     * handler only on updates.
     */
    @TableField(value = "LAST_MODIFY_USER_ID", fill = FieldFill.UPDATE)
    private String lastModifyUserId;

    @TableField(value = "LAST_MODIFY_TIME", fill = FieldFill.UPDATE)
    private Date lastModifyTime;

    /**
     * The creator fields and ENABLED_MARK are filled only on insert.
     */
    @TableField(value = "CREATOR_USER_ID", fill = FieldFill.INSERT)
    private String creatorUserId;

    @TableField(value = "CREATOR_TIME", fill = FieldFill.INSERT)
    private Date creatorTime;


    @TableField(value = "ENABLED_MARK", fill = FieldFill.INSERT)
    private Integer enabledMark;
    /**
     * 描述
     */
    @TableField("DESCRIPTION")
    private String description;
}
