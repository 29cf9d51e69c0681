/*
 * Maps one row of OA_PROJECT_START_THIRD through MyBatis-Plus, and Lombok @Data supplies the
 * accessors. PROJECT_START_ID ties the row to a project start record. The four audit columns are
 * marked for MyBatis-Plus auto-fill, so a registered meta-object handler sets them during writes.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

@Data
@TableName("OA_PROJECT_START_THIRD")
public class OaProjectStartThirdEntity{

    @TableId("ID")
    private String id;

    @TableField("MANUFACTURER_NAME")
    private String manufacturerName;

    @TableField("IS_INTERFACE")
    private String isInterface;

    @TableField("INTERFACE_STATUS")
    private String interfaceStatus;

    @TableField("COMPANY_ID")
    private String companyId;

    /**
     * FieldFill.INSERT means the creator columns are filled only when the row is inserted, not
     * when it is later updated.
     */
    @TableField(value = "CREATOR_USER_ID",fill = FieldFill.INSERT)
    private String creatorUserId;

    @TableField(value = "CREATOR_TIME",fill = FieldFill.INSERT)
    private Date creatorTime;

    /**
     * These columns are filled only on update, so a freshly inserted row has no value here unless
     * the caller sets one.
     */
    @TableField(value = "LAST_MODIFY_USER_ID",fill = FieldFill.UPDATE)
    private String lastModifyUserId;

    @TableField(value = "LAST_MODIFY_TIME",fill = FieldFill.UPDATE)
    private Date lastModifyTime;

    @TableField("PROJECT_START_ID")
    private String projectStartId;

}
