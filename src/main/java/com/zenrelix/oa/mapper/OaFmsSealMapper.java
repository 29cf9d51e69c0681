package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaFmsSealEntity;

/**
 * OaFmsSeal 数据访问
 */
public interface OaFmsSealMapper extends BaseMapper<OaFmsSealEntity> {

}
