/*
 * Gives typed MyBatis-Plus CRUD access to OaSealNeedDoneEntity, declaring nothing further.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaSealNeedDoneEntity;

public interface OaSealNeedDoneMapper extends BaseMapper<OaSealNeedDoneEntity> {

}
