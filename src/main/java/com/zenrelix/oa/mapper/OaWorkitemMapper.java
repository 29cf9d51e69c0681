/*
 * Supplies inherited MyBatis-Plus CRUD for OaWorkitemEntity without custom queries.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaWorkitemEntity;

public interface OaWorkitemMapper extends BaseMapper<OaWorkitemEntity> {

}
