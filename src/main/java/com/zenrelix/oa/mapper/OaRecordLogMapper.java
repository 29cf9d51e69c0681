/*
 * Maps OaRecordLogEntity through BaseMapper, relying only on inherited CRUD.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaRecordLogEntity;

public interface OaRecordLogMapper extends BaseMapper<OaRecordLogEntity> {

}
