package com.zenrelix.oa.model.oabuydetail;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * 采购明细详情对象
 *
 */
@Data
public class OaBuyDetailInfoVO {

    /**
     * 主键id
     */
    @JsonProperty("id")
    private String id;
    /**
     * 备注
     */
    @JsonProperty("description")
    private String description;
    /**
     * 父id
     */
    @JsonProperty("parentId")
    private String parentId;
    /**
     * 预算id
     */
    @JsonProperty("budgetId")
    private String budgetId;
    /**
     * 采购库存名称
     */
    @JsonProperty("buyName")
    private String buyName;
    /**
     * 采购品牌
     */
    @JsonProperty("buyBrand")
    private String buyBrand;
    /**
     * 采购物料编码
     */
    @JsonProperty("materialCode")
    private String materialCode;
    /**
     * 采购库存id
     */
    @JsonProperty("materialId")
    private String materialId;
    /**
     * 采购数量
     */
    @JsonProperty("buyCount")
    private String buyCount;
    /**
     * 采购价格
     */
    @JsonProperty("buyPrice")
    private String buyPrice;
    /**
     * 联系人
     */
    @JsonProperty("contacts")
    private String contacts;
    /**
     * 联系电话
     */
    @JsonProperty("contactsTel")
    private String contactsTel;
    /**
     * 供应商名称
     */
    @JsonProperty("supplierName")
    private String supplierName;
    /**
     * 供应商联系人
     */
    @JsonProperty("supplierContacts")
    private String supplierContacts;
    /**
     * 供应商联系电话
     */
    @JsonProperty("supplierTel")
    private String supplierTel;
    /**
     * 税率
     */
    @JsonProperty("taxRate")
    private String taxRate;
    /**
     * 保管员
     */
    @JsonProperty("buyer")
    private String buyer;
    /**
     * 备注
     */
    @JsonProperty("assetsRemarks")
    private String assetsRemarks;
    /**
     * 资产等级
     */
    @JsonProperty("assetsLevel")
    private String assetsLevel;
    /**
     * 是否需要采购新资产
     */
    @JsonProperty("assetsHave")
    private String assetsHave;
    /**
     * 合同id
     */
    @JsonProperty("contractId")
    private String contractId;
    /**
     * 超预算
     */
    @JsonProperty("assetsExceed")
    private String assetsExceed;
    /**
     * 签订合同
     */
    @JsonProperty("contractState")
    private String contractState;
    /**
     * 是否需要执行预算
     */
    @JsonProperty("budgetHave")
    private String budgetHave;
    /**
     * 事由说明
     */
    @JsonProperty("budgetDescription")
    private String budgetDescription;
    /**
     * 预算金额
     */
    @JsonProperty("budgetMount")
    private String budgetMount;
    /**
     * 经费使用公司
     */
    @JsonProperty("budgetSupplier")
    private String budgetSupplier;
    /**
     * 经费预算类别
     */
    @JsonProperty("budgetType")
    private String budgetType;
    /**
     * 补充预算
     */
    @JsonProperty("addBudgetMount")
    private String addBudgetMount;
    /**
     * 事由说明
     */
    @JsonProperty("addBudgetDescription")
    private String addBudgetDescription;
    /**
     * 经费使用公司
     */
    @JsonProperty("addBudgetSupplier")
    private String addBudgetSupplier;
    /**
     * 经费预算类别
     */
    @JsonProperty("addBudgetType")
    private String addBudgetType;
    /**
     * 创建用户
     */
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 创建部门
     */
    @JsonProperty("creatorDeptId")
    private String creatorDeptId;
    /**
     * 申请状态
     */
    @JsonProperty("applyStatus")
    private String applyStatus;
    /**
     * 资产编号
     */
    @JsonProperty("assetsCode")
    private String assetsCode;
    /**
     * 票据编号
     */
    @JsonProperty("procureCode")
    private String procureCode;
    /**
     * 入库状态
     */
    @JsonProperty("procureStatus")
    private String procureStatus;
    /**
     * 采购型号
     */
    @JsonProperty("model")
    private String model;
    /**
     * 采购数量
     */
    @JsonProperty("detail")
    private String detail;
    /**
     * 采购金额
     */
    @JsonProperty("procureAmount")
    private String procureAmount;
    /**
     * 采购名称
     */
    @JsonProperty("procureName")
    private String procureName;
    /**
     * 合同供应商
     */
    @JsonProperty("procureSupplierName")
    private String procureSupplierName;
    /**
     * 采购日期
     */
    @JsonProperty("procureTime")
    private String procureTime;
    /**
     * 申请日期
     */
    @JsonProperty("creatorTime")
    private String creatorTime;
    /**
     * 申请人
     */
    @JsonProperty("bandName")
    private String bandName;
    /**
     * 申请岗位
     */
    @JsonProperty("jobName")
    private String jobName;

}
