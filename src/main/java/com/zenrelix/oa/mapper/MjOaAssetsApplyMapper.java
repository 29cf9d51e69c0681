package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.MjOaAssetsApplyEntity;

/**
 * MjOaAssetsApply 数据访问
 */
public interface MjOaAssetsApplyMapper extends BaseMapper<MjOaAssetsApplyEntity> {

}
