/*
 * Maps OaSealExecuteEntity through BaseMapper using only its inherited CRUD.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaSealExecuteEntity;

public interface OaSealExecuteMapper extends BaseMapper<OaSealExecuteEntity> {

}
