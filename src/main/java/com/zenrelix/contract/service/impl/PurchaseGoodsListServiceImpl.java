package com.zenrelix.contract.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.contract.entity.PurchaseGoodsListEntity;
import com.zenrelix.contract.mapper.PurchaseGoodsListMapper;
import com.zenrelix.contract.service.PurchaseGoodsListService;
import org.springframework.stereotype.Service;

/**
 * 采购单物料
 */
@Service
public class PurchaseGoodsListServiceImpl extends ServiceImpl<PurchaseGoodsListMapper, PurchaseGoodsListEntity> implements PurchaseGoodsListService {

}
