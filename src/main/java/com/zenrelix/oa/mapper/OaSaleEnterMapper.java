/*
 * Inherits generic BaseMapper CRUD for OaSaleEnterEntity, declaring no queries.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaSaleEnterEntity;

public interface OaSaleEnterMapper extends BaseMapper<OaSaleEnterEntity> {

}
