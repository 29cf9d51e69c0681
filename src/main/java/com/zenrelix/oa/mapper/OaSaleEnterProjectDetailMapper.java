/*
 * Exposes MyBatis-Plus insert, select, update and delete for OaSaleEnterProjectDetailEntity rows
 * only.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaSaleEnterProjectDetailEntity;

public interface OaSaleEnterProjectDetailMapper extends BaseMapper<OaSaleEnterProjectDetailEntity> {

}
