package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.MjOaAssetsPurchaseDetailEntity;

/**
 * MjOaAssetsPurchaseDetail 数据访问
 */
public interface MjOaAssetsPurchaseDetailMapper extends BaseMapper<MjOaAssetsPurchaseDetailEntity> {

}
