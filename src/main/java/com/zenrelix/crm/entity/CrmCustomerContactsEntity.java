package com.zenrelix.crm.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 客户联系人
 */
@Data
@TableName("crm_customer_contacts")
public class CrmCustomerContactsEntity {

    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 姓名
     */
    @TableField("NAME")
    private String name;

    /**
     * 代理商id
     */
    @TableField("AGENT_ID")
    private String agentId;

    /**
     * 代理商管理id
     */
    @TableField("AGENT_MANAGER_ID")
    private String agentManagerId;

    /**
     * 联系人来源
     */
    @TableField("CUSTOMER_SOURCE")
    private String customerSource;

    /**
     * 职务
     */
    @TableField("POST")
    private String post;

    /**
     * 电话
     */
    @TableField("PHONE")
    private String phone;

    /**
     * 是否公开
     */
    @TableField("PUBLIC_MARK")
    private Integer publicMark;

    /**
     * 公开类型
     */
    @TableField("PUBLIC_TYPE")
    private String publicType;

    /**
     * 公开对象id
     */
    @TableField("OBJECT_ID")
    private String objectId;

    /**
     * 有效标志
     */
    @TableField("ENABLED_MARK")
    private Integer enabledMark;

    /**
     * 是否拉黑
     */
    @TableField("IS_BLOCK")
    private Integer isBlock;

    /**
     * 姓名首字母
     */
    @TableField("PINYIN")
    private String pinyin;

    /**
     * 原创建人
     */
    @TableField("ORIGINAL_CREATOR_USER_ID")
    private String originalCreatorUserId;
}
