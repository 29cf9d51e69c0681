/*
 * Exposes BaseMapper insert, select, update and delete for OaProjectQuestionApplyEntity only.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaProjectQuestionApplyEntity;

public interface OaProjectQuestionApplyMapper extends BaseMapper<OaProjectQuestionApplyEntity> {

}
