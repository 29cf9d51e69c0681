package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaOfficeSummationDetailEntity;

/**
 * OaOfficeSummationDetail 数据访问
 */
public interface OaOfficeSummationDetailMapper extends BaseMapper<OaOfficeSummationDetailEntity> {

}
