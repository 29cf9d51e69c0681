/*
 * Gives generic BaseMapper CRUD access to OaWarehouseOutEntity, adding nothing.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaWarehouseOutEntity;

public interface OaWarehouseOutMapper extends BaseMapper<OaWarehouseOutEntity> {

}
