package com.zenrelix.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 合同关联产品
 */
@Data
@TableName("RK_CONTRACT_PRODUCT")
public class RkContractProductEntity {
    /** 主键 */
    @TableId("ID")
    private String id;

    /** 合同主键 */
    @TableField("CONTRACT_ID")
    private String contractId;

    /** 产品主键 */
    @TableField("PRODUCT_ID")
    private String productId;
}
