package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaOfficeSummationEntity;

/**
 * OaOfficeSummation 数据访问
 */
public interface OaOfficeSummationMapper extends BaseMapper<OaOfficeSummationEntity> {

}
