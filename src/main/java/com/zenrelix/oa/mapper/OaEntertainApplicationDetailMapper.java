package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaEntertainApplicationDetailEntity;

/**
 * OaEntertainApplicationDetail 数据访问
 */
public interface OaEntertainApplicationDetailMapper extends BaseMapper<OaEntertainApplicationDetailEntity> {

}
