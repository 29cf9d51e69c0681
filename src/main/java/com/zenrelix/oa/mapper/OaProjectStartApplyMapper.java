/*
 * Maps OaProjectStartApplyEntity via BaseMapper, relying only on its generic CRUD.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaProjectStartApplyEntity;

public interface OaProjectStartApplyMapper extends BaseMapper<OaProjectStartApplyEntity> {

}
