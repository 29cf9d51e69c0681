package com.zenrelix.purchase.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 无合同采购计划
 */
@Data
@TableName("oa_contract_purchase_plan")
public class OaContractPurchasePlanEntity {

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
}
