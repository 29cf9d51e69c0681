package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.MjOaAssetsListEntity;

/**
 * MjOaAssetsList 数据访问
 */
public interface MjOaAssetsListMapper extends BaseMapper<MjOaAssetsListEntity> {

}
