package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.MjOaAssetsApplyDetailEntity;

/**
 * MjOaAssetsApplyDetail 数据访问
 */
public interface MjOaAssetsApplyDetailMapper extends BaseMapper<MjOaAssetsApplyDetailEntity> {

}
