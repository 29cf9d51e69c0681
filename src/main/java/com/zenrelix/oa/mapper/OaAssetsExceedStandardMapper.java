package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaAssetsExceedStandardEntity;

/**
 * OaAssetsExceedStandard 数据访问
 */
public interface OaAssetsExceedStandardMapper extends BaseMapper<OaAssetsExceedStandardEntity> {

}
