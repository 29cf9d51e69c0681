/*
 * Exposes BaseMapper generic CRUD for OaProjectStartThirdEntity with nothing further.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaProjectStartThirdEntity;

public interface OaProjectStartThirdMapper extends BaseMapper<OaProjectStartThirdEntity> {

}
