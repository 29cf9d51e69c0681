/*
 * Provides generic MyBatis-Plus CRUD for OaCancelOrdersEntity with no added queries.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaCancelOrdersEntity;

public interface OacancelordersMapper extends BaseMapper<OaCancelOrdersEntity> {

}
