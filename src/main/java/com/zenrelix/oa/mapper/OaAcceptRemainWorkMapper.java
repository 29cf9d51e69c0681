package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaAcceptRemainWorkEntity;

/**
 * OaAcceptRemainWork 数据访问
 */
public interface OaAcceptRemainWorkMapper extends BaseMapper<OaAcceptRemainWorkEntity> {

}
