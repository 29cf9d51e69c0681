/*
 * Provides generic BaseMapper CRUD for OaPropetyReturnEntity with no extra queries.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaPropetyReturnEntity;

public interface OaPropetyReturnMapper extends BaseMapper<OaPropetyReturnEntity> {

}
