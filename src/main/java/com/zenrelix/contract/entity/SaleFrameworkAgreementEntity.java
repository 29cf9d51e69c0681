package com.zenrelix.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 框架协议
 */
@Data
@TableName("SALE_FRAMEWORK_AGREEMENT")
public class SaleFrameworkAgreementEntity {
    /** 主键 */
    @TableId("ID")
    private String id;

    /** 协议编号 */
    @TableField("CONTRACT_CODE")
    private String contractCode;

    /** 协议名称 */
    @TableField("CONTRACT_NAME")
    private String contractName;

    /** 状态 */
    @TableField("STATUS")
    private Integer status;

    /** 有效标志 */
    @TableField("ENABLED_MARK")
    private Integer enabledMark;
}
