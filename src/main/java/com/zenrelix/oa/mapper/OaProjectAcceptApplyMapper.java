/*
 * Provides BaseMapper CRUD for OaProjectAcceptApplyEntity; the interface declares nothing further.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaProjectAcceptApplyEntity;

public interface OaProjectAcceptApplyMapper extends BaseMapper<OaProjectAcceptApplyEntity> {

}
