/*
 * Provides BaseMapper generic CRUD for OaSaleEnterProjectEntity with no custom methods.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaSaleEnterProjectEntity;

public interface OaSaleEnterProjectMapper extends BaseMapper<OaSaleEnterProjectEntity> {

}
