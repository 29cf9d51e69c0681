/*
 * Gives generic BaseMapper CRUD access to OaPropertyDisposalEntity, declaring no queries.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaPropertyDisposalEntity;

public interface OaPropertyDisposalMapper extends BaseMapper<OaPropertyDisposalEntity> {

}
