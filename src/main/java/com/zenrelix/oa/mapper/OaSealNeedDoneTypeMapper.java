/*
 * Supplies generic BaseMapper CRUD for OaSealNeedDoneTypeEntity rows, adding no queries.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaSealNeedDoneTypeEntity;

public interface OaSealNeedDoneTypeMapper extends BaseMapper<OaSealNeedDoneTypeEntity> {

}
