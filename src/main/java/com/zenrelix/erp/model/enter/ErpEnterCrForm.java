package com.zenrelix.erp.model.enter;

import lombok.Data;

/**
 * 物料入库单新增表单
 */
@Data
public class ErpEnterCrForm {
    /** 物料编码 */
    private String code;
    /** 物料名称 */
    private String fullName;
    /** 物料属性 */
    private String properties;
    /** 品牌 */
    private String brand;
    /** 型号 */
    private String model;
    /** 税率 */
    private String applyTaxRate;
    /** 采购数量 */
    private String number;
    /** 单价 */
    private String price;
    /** 采购合同名称 */
    private String procurename;
    /** 采购合同编号 */
    private String procurecode;
    /** 采购员 */
    private String buyer;
    /** 已收货数量 */
    private String receiveNumber;
    /** 已验收数量 */
    private String checkNumber;
    /** 已退货数量 */
    private String retreatNumber;
    /** 创建时间 */
    private String creatorTime;
}
