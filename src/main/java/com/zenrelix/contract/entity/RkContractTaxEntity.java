package com.zenrelix.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 合同税率
 */
@Data
@TableName("RK_CONTRACT_TAX")
public class RkContractTaxEntity {
    /** 主键 */
    @TableId("ID")
    private String id;

    /** 合同主键 */
    @TableField("CONTRACT_ID")
    private String contractId;

    /** 税率类别 */
    @TableField("TAX_TYPE")
    private String taxType;

    /** 税率名称 */
    @TableField("TAX_NAME")
    private String taxName;
}
