package com.zenrelix.contract.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.contract.entity.PurchaseGoodsListEntity;

/**
 * 采购单物料
 */
public interface PurchaseGoodsListMapper extends BaseMapper<PurchaseGoodsListEntity> {

}
