/*
 * Gives typed BaseMapper CRUD access to OaRuleRegulationsFileHistoryEntity, adding no queries of
 * its own.
 */
package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaRuleRegulationsFileHistoryEntity;

public interface OaRuleRegulationsFileHistoryMapper extends BaseMapper<OaRuleRegulationsFileHistoryEntity> {

}
