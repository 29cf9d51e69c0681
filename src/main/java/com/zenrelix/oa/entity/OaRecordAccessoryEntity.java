/*
 * Maps one row of Oa_Record_Accessory, an attachment entry linked to a record by record_id, with
 * its event time, event type, file and name.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.time.LocalDateTime;
import java.util.Date;

/**
 * CREATOR_USER_ID and CREATOR_TIME carry FieldFill.INSERT, so MyBatis-Plus fills them only on
 * insert, never on update. pastDate is a LocalDateTime but creatorTime is a Date.
 */
@Data
@TableName("Oa_Record_Accessory")
public class OaRecordAccessoryEntity {
    /** 主键 */
    @TableId("ID")
    private String id;
    /** 履历id */
    @TableField("record_id")
    private String recordId;
    /** 时间 */
    @TableField("past_date")
    private LocalDateTime pastDate;
    /** 事件类型 */
    @TableField("past_type")
    private Integer pastType;
    /** 附件 */
    @TableField("accessory")
    private String accessory;
    /** 文件名 */
    @TableField("file_name")
    private String fileName;
    /** 创建用户 */
    @TableField(value = "CREATOR_USER_ID",fill = FieldFill.INSERT)
    private String creatorUserId;
    /** 创建时间 */
    @TableField(value = "CREATOR_TIME",fill = FieldFill.INSERT)
    private Date creatorTime;
}
