/*
 * Maps OacdsealapplicationEntity through BaseMapper, using only its inherited CRUD methods.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OacdsealapplicationEntity;

public interface OacdsealapplicationMapper extends BaseMapper<OacdsealapplicationEntity> {

}
