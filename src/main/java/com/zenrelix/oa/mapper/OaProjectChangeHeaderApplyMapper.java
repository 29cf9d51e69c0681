/*
 * Supplies generic BaseMapper CRUD for OaProjectChangeHeaderApplyEntity without any custom query
 * methods.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaProjectChangeHeaderApplyEntity;

public interface OaProjectChangeHeaderApplyMapper extends BaseMapper<OaProjectChangeHeaderApplyEntity> {

}
