package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaAssetsSelfEntity;

/**
 * OaAssetsSelf 数据访问
 */
public interface OaAssetsSelfMapper extends BaseMapper<OaAssetsSelfEntity> {

}
