package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaEntertainApplicationEntity;

/**
 * OaEntertainApplication 数据访问
 */
public interface OaEntertainApplicationMapper extends BaseMapper<OaEntertainApplicationEntity> {

}
