package com.zenrelix.crm.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 我的客户（客户池）
 */
@Data
@TableName("crm_customer_my")
public class CrmCustomerMyEntity {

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
     * 所属人
     */
    @TableField("USER_ID")
    private String userId;

    /**
     * 客户类型
     */
    @TableField("TYPE")
    private String type;

    /**
     * 是否主负责人
     */
    @TableField("IS_MAIN")
    private Integer isMain;

    /**
     * 有效标志
     */
    @TableField("ENABLED_MARK")
    private Integer enabledMark;

    /**
     * 来源
     */
    @TableField("SOURCE")
    private String source;

    /**
     * 创建时间
     */
    @TableField("CREATOR_TIME")
    private Date creatorTime;
}
