package com.zenrelix.purchase.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 采购计划
 */
@Data
@TableName("oa_purchase_plan")
public class OaPurchasePlanEntity {

    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 无合同申请id
     */
    @TableField("NO_CONTRACT_ID")
    private String noContractId;

    /**
     * 合同编号
     */
    @TableField("CONTRACT_CODE")
    private String contractCode;

    /**
     * 合同名称
     */
    @TableField("CONTRACT_NAME")
    private String contractName;

    /**
     * 客户id
     */
    @TableField("CUSTOMER_ID")
    private String customerId;

    /**
     * 销售id
     */
    @TableField("SALER_ID")
    private String salerId;

    /**
     * 公司id
     */
    @TableField("COMPANY_ID")
    private String companyId;

    /**
     * 物料编码
     */
    @TableField("MATERIAL_CODE")
    private String materialCode;

    /**
     * 计划采购数量
     */
    @TableField("PURCHASE_COUNT")
    private String purchaseCount;

    /**
     * 已申请领用数量
     */
    @TableField("APPLIED_COUNT")
    private String appliedCount;

    /**
     * 已执行数量
     */
    @TableField("ACTUAL_COUNT")
    private String actualCount;

    /**
     * 执行状态
     */
    @TableField("EXECUTION_STATUS")
    private String executionStatus;

    /**
     * 创建时间
     */
    @TableField("CREATOR_TIME")
    private Date creatorTime;
}
