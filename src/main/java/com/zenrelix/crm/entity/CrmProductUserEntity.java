package com.zenrelix.crm.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 产品负责人
 */
@Data
@TableName("crm_product_user")
public class CrmProductUserEntity {

    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 产品id
     */
    @TableField("PRODUCT_ID")
    private String productId;

    /**
     * 开发负责人
     */
    @TableField("EXPLOIT_HEAD")
    private String exploitHead;

    /**
     * 测试负责人
     */
    @TableField("TEST_HEAD")
    private String testHead;

    /**
     * 产品经理
     */
    @TableField("PRODUCT_MANAGER")
    private String productManager;
}
