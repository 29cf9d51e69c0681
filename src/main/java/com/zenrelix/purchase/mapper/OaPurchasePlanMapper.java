package com.zenrelix.purchase.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.purchase.entity.OaPurchasePlanEntity;

/**
 * 采购计划
 */
public interface OaPurchasePlanMapper extends BaseMapper<OaPurchasePlanEntity> {
}
