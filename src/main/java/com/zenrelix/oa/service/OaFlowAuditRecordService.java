/*
 * Declares the service for flow audit records with id-keyed CRUD. Of its write methods only update
 * returns a boolean, while create and delete return nothing.
 */
package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaFlowAuditRecordEntity;

/**
 * 流程审核记录表
 */
public interface OaFlowAuditRecordService extends IService<OaFlowAuditRecordEntity> {
    OaFlowAuditRecordEntity getInfo(String id);

    void delete(OaFlowAuditRecordEntity flowAuditRecordEntity);

    void create(OaFlowAuditRecordEntity flowAuditRecordEntity);

    boolean update(String id, OaFlowAuditRecordEntity flowAuditRecordEntity);
}
