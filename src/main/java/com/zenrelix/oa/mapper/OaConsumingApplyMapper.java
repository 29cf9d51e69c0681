package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaConsumingApplyEntity;

/**
 * OaConsumingApply 数据访问
 */
public interface OaConsumingApplyMapper extends BaseMapper<OaConsumingApplyEntity> {

}
