/*
 * Maps OaPropetyAllotEntity through BaseMapper using only its CRUD methods.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaPropetyAllotEntity;

public interface OaPropetyAllotMapper extends BaseMapper<OaPropetyAllotEntity> {

}
