/*
 * Inherits MyBatis-Plus generic CRUD for OaRecordEntity and adds nothing.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaRecordEntity;

public interface OaRecordMapper extends BaseMapper<OaRecordEntity> {

}
