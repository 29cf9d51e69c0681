package com.zenrelix.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 合同关联客户
 */
@Data
@TableName("OA_CONTRACT_CUSTOMER")
public class OaContractCustomerEntity {
    /** 主键 */
    @TableId("ID")
    private String id;

    /** 合同主键 */
    @TableField("CONTRACT_ID")
    private String contractId;

    /** 客户主键 */
    @TableField("CUSTOMER_ID")
    private String customerId;

    /** 客户名称 */
    @TableField("CUSTOMER_NAME")
    private String customerName;

    /** 排序 */
    @TableField("SORT_CODE")
    private Integer sortCode;
}
