package com.zenrelix.visit.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 售前支持列表
 */
@Data
@TableName("before_sale_support_list")
public class BeforeSaleSupportListEntity {

    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 客户id
     */
    @TableField("CUSTOMER_ID")
    private String customerId;

    /**
     * 状态
     */
    @TableField("ENABLED_MARK")
    private Integer enabledMark;

    /**
     * 流程状态
     */
    @TableField("STATUS")
    private Integer status;

    /**
     * 流程节点
     */
    @TableField("FLOW_STATUS")
    private Integer flowStatus;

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
