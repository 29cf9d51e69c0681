package com.zenrelix.crm.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 采购产品
 */
@Data
@TableName("crm_product_buy")
public class CrmProductBuyEntity {

    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 产品名称
     */
    @TableField("PRODUCT_NAME")
    private String productName;

    /**
     * 产品编码
     */
    @TableField("PRODUCT_CODE")
    private String productCode;

    /**
     * 所属公司
     */
    @TableField("COMPANY_ID")
    private String companyId;
}
