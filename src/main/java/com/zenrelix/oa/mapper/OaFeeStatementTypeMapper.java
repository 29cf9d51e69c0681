package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaFeeStatementTypeEntity;

/**
 * OaFeeStatementType 数据访问
 */
public interface OaFeeStatementTypeMapper extends BaseMapper<OaFeeStatementTypeEntity> {

}
