package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaConsumingDetailEntity;

/**
 * OaConsumingDetail 数据访问
 */
public interface OaConsumingDetailMapper extends BaseMapper<OaConsumingDetailEntity> {

}
