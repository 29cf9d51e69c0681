package com.zenrelix.contract.entity;

/**
 * 项目采购申请清单，即项目采购申请明细表中的记录
 */
public class RkPurchaseApplyListEntity extends RkpurchaseapplydetaillistEntity {
}
