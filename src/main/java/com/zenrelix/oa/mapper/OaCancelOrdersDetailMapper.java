package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaCancelOrdersDetailEntity;

/**
 * OaCancelOrdersDetail 数据访问
 */
public interface OaCancelOrdersDetailMapper extends BaseMapper<OaCancelOrdersDetailEntity> {

}
