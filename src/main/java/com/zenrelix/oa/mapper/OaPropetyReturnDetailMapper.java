/*
 * Exposes BaseMapper insert, select, update and delete for OaPropetyReturnDetailEntity.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaPropetyReturnDetailEntity;

public interface OaPropetyReturnDetailMapper extends BaseMapper<OaPropetyReturnDetailEntity> {

}
