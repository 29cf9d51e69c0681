package com.zenrelix.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.math.BigDecimal;
import lombok.Data;

/**
 * 无合同
 */
@Data
@TableName("SALE_NO_CONTRACT")
public class SaleNoContractEntity {
    /** 主键 */
    @TableId("ID")
    private String id;

    /** 合同编号 */
    @TableField("CONTRACT_CODE")
    private String contractCode;

    /** 合同名称 */
    @TableField("CONTRACT_NAME")
    private String contractName;

    /** 合同类型 */
    @TableField("CONTRACT_TYPE")
    private String contractType;

    /** 关联合同主键 */
    @TableField("CONTRACT_ID")
    private String contractId;

    /** 所属公司 */
    @TableField("COMPANY_ID")
    private String companyId;

    /** 客户主键 */
    @TableField("CUSTOMER_ID")
    private String customerId;

    /** 客户主键集合 */
    @TableField("CUSTOMER_IDS")
    private String customerIds;

    /** 预计合同金额 */
    @TableField("EXPECTED_CONTRACT_AMOUNT")
    private BigDecimal expectedContractAmount;

    /** 状态 */
    @TableField("STATUS")
    private Integer status;

    /** 流程状态 */
    @TableField("FLOW_STATUS")
    private Integer flowStatus;

    /** 删除标志 */
    @TableField("DELETE_FLAG")
    private String deleteFlag;

    /** 创建用户 */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;
}
