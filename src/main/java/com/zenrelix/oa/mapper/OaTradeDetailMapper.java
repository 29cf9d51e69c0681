/*
 * Provides inherited MyBatis-Plus CRUD for OaTradeDetailEntity, declaring no queries.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaTradeDetailEntity;

public interface OaTradeDetailMapper extends BaseMapper<OaTradeDetailEntity> {

}
