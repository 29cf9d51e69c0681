package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaFeeStatementEntity;

/**
 * OaFeeStatement 数据访问
 */
public interface OaFeeStatementMapper extends BaseMapper<OaFeeStatementEntity> {

}
