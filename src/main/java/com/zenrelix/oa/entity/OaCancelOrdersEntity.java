package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 退单申请
 */
@Data
@TableName("OA_CANCEL_ORDERS")
public class OaCancelOrdersEntity {

    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 流水号
     */
    @TableField("SERIAL_NUMBER")
    private String serialNumber;

    /**
     * 项目id
     */
    @TableField("PROJECT_ID")
    private String projectId;

    /**
     * 耗材id
     */
    @TableField("CONSUMING_ID")
    private String consumingId;

    /**
     * 申请人
     */
    @TableField("APPLY_USER_ID")
    private String applyUserId;

    /**
     * 申请时间
     */
    @TableField("APPLY_DATE")
    private Date applyDate;

    /**
     * 描述
     */
    @TableField("DESCRIPTION")
    private String description;

    /**
     * 状态
     */
    @TableField("ENABLED_MARK")
    private Integer enabledMark;

    /**
     * 创建者
     */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    /**
     * 创建时间
     */
    @TableField("CREATOR_TIME")
    private Date creatorTime;

    /**
     * 更新者
     */
    @TableField("LAST_MODIFY_USER_ID")
    private String lastModifyUserId;

    /**
     * 更新时间
     */
    @TableField("LAST_MODIFY_TIME")
    private Date lastModifyTime;

    /**
     * 删除标记
     */
    @TableField("DELETE_MARK")
    private Integer deleteMark;
}
