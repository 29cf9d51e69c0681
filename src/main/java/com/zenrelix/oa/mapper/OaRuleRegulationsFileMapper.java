/*
 * Maps OaRuleRegulationsFileEntity through BaseMapper, using only its generic CRUD methods.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaRuleRegulationsFileEntity;

public interface OaRuleRegulationsFileMapper extends BaseMapper<OaRuleRegulationsFileEntity> {

}
