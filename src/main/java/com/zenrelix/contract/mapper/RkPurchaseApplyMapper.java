package com.zenrelix.contract.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.contract.entity.RkPurchaseApplyEntity;

/**
 * 项目采购申请
 */
public interface RkPurchaseApplyMapper extends BaseMapper<RkPurchaseApplyEntity> {

}
