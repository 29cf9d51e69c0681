package com.zenrelix.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.entity.PurchaseGoodsListEntity;

/**
 * 采购单物料
 */
public interface PurchaseGoodsListService extends IService<PurchaseGoodsListEntity> {

}
