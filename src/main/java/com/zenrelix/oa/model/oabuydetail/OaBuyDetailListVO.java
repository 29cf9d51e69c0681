/*
 * Carries one material purchase detail row as a flat, behaviour-free data holder: Lombok's @Data
 * generates the getters, setters, equals, hashCode and toString, and since no field is final the
 * class keeps the implicit no-argument constructor Jackson needs to bind JSON into it. Each
 * @JsonProperty name equals its field name, so the JSON keys match the Java names exactly. Every
 * field, including quantities, prices, tax rates and budget amounts, is a String, so nothing here
 * parses, validates or computes with them; for example, buyCount "3" and buyPrice "12.50" travel
 * as text and a product would have to be derived by the caller. Fields group into the line item
 * itself, its supplier, its contract, its regular and additional budget, and the applicant and
 * approval status, with parentId and budgetId linking the row to other records.
 */
package com.zenrelix.oa.model.oabuydetail;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * 物料采购
 *
 */
@Data
public class OaBuyDetailListVO {
    private String id;
    /**
     * 描述
     **/
    @JsonProperty("description")
    private String description;
    /**
     * 申请单id
     **/
    @JsonProperty("parentId")
    private String parentId;
    /**
     * 预算申请id
     **/
    @JsonProperty("budgetId")
    private String budgetId;
    /**
     * 物料名称
     **/
    @JsonProperty("buyName")
    private String buyName;
    /**
     * 品牌
     **/
    @JsonProperty("buyBrand")
    private String buyBrand;
    /**
     * 物料编码
     **/
    @JsonProperty("materialCode")
    private String materialCode;
    /**
     * 物料id
     **/
    @JsonProperty("materialId")
    private String materialId;
    /**
     * 数量
     **/
    @JsonProperty("buyCount")
    private String buyCount;
    /**
     * 价格
     **/
    @JsonProperty("buyPrice")
    private String buyPrice;
    /**
     * 联系人
     **/
    @JsonProperty("contacts")
    private String contacts;
    /**
     * 联系人电话
     **/
    @JsonProperty("contactsTel")
    private String contactsTel;
    /**
     * 供应商名称
     **/
    @JsonProperty("supplierName")
    private String supplierName;
    /**
     * 供应商联系人
     **/
    @JsonProperty("supplierContacts")
    private String supplierContacts;
    /**
     * 供应商电话
     **/
    @JsonProperty("supplierTel")
    private String supplierTel;
    /**
     * 税率
     **/
    @JsonProperty("taxRate")
    private String taxRate;
    /**
     * 申购人员
     **/
    @JsonProperty("buyer")
    private String buyer;
    /**
     * 资产编号规则说明
     **/
    @JsonProperty("assetsRemarks")
    private String assetsRemarks;
    /**
     * 资产层级
     **/
    @JsonProperty("assetsLevel")
    private String assetsLevel;
    /**
     * 是否有对应合同
     **/
    @JsonProperty("assetsHave")
    private String assetsHave;
    /**
     * 合同选择
     **/
    @JsonProperty("contractId")
    private String contractId;
    /**
     * 是否超过入库时限
     **/
    @JsonProperty("assetsExceed")
    private String assetsExceed;
    /**
     * 合同状态
     **/
    @JsonProperty("contractState")
    private String contractState;
    /**
     * 是否在预算内
     **/
    @JsonProperty("budgetHave")
    private String budgetHave;
    /**
     * 预算项目名称
     **/
    @JsonProperty("budgetDescription")
    private String budgetDescription;
    /**
     * 预算金额
     **/
    @JsonProperty("budgetMount")
    private String budgetMount;
    /**
     * 预算供应商
     **/
    @JsonProperty("budgetSupplier")
    private String budgetSupplier;
    /**
     * 预算类型
     **/
    @JsonProperty("budgetType")
    private String budgetType;
    /**
     * 追加金额
     **/
    @JsonProperty("addBudgetMount")
    private String addBudgetMount;
    /**
     * 追加项目名称
     **/
    @JsonProperty("addBudgetDescription")
    private String addBudgetDescription;
    /**
     * 追加供应商
     **/
    @JsonProperty("addBudgetSupplier")
    private String addBudgetSupplier;
    /**
     * 追加预算类型
     **/
    @JsonProperty("addBudgetType")
    private String addBudgetType;
    /**
     * 申请人
     **/
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * 申请部门
     **/
    @JsonProperty("creatorDeptId")
    private String creatorDeptId;
    /**
     * 审核状态
     **/
    @JsonProperty("applyStatus")
    private String applyStatus;
    /**
     * 编号规则
     **/
    @JsonProperty("assetsCode")
    private String assetsCode;
    /**
     * 采购申请单编号
     **/
    @JsonProperty("procureCode")
    private String procureCode;
    /**
     * 采购申请单状态
     **/
    @JsonProperty("procureStatus")
    private String procureStatus;
    /**
     * 规格型号
     **/
    @JsonProperty("model")
    private String model;
    /**
     * 明细
     **/
    @JsonProperty("detail")
    private String detail;
}
