package com.zenrelix.purchase.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.purchase.entity.OaContractPurchasePlanEntity;

/**
 * 无合同采购计划
 */
public interface OaContractPurchasePlanMapper extends BaseMapper<OaContractPurchasePlanEntity> {
}
