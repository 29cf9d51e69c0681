package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaFlowAuditRecordEntity;

/**
 * OaFlowAuditRecord 数据访问
 */
public interface OaFlowAuditRecordMapper extends BaseMapper<OaFlowAuditRecordEntity> {

}
