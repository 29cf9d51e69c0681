package com.zenrelix.workitem.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 工作项日志
 */
@Data
@TableName("crm_workitem_logs")
public class CrmWorkitemLogsEntity {

    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 工作项id
     */
    @TableField("WORKITEM_ID")
    private String workitemId;

    /**
     * 日志内容
     */
    @TableField("DESCRIPTION")
    private String description;

    /**
     * 删除标志
     */
    @TableField("DELETE_MARK")
    private Integer deleteMark;

    /**
     * 创建人
     */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    /**
     * 创建时间
     */
    @TableField("CREATOR_TIME")
    private Date creatorTime;
}
