package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.MjOaAssetsPurchaseEntity;

/**
 * MjOaAssetsPurchase 数据访问
 */
public interface MjOaAssetsPurchaseMapper extends BaseMapper<MjOaAssetsPurchaseEntity> {

}
