package com.zenrelix.crm.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 商机
 */
@Data
@TableName("crm_customer_opportunity")
public class CrmCustomerOpportunityEntity {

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
     * 商机描述
     */
    @TableField("DESCRIPTION")
    private String description;
}
