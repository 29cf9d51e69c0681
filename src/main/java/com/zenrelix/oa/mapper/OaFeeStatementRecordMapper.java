package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaFeeStatementRecordEntity;

/**
 * OaFeeStatementRecord 数据访问
 */
public interface OaFeeStatementRecordMapper extends BaseMapper<OaFeeStatementRecordEntity> {

}
