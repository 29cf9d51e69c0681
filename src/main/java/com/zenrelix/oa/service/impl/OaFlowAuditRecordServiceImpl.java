/*
 * Reads, saves, updates and deletes OA flow audit records by id through the MyBatis-Plus base
 * service, and adds nothing beyond those single-row operations.
 */
package com.zenrelix.oa.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.oa.entity.OaFlowAuditRecordEntity;
import com.zenrelix.oa.mapper.OaFlowAuditRecordMapper;
import com.zenrelix.oa.service.OaFlowAuditRecordService;

import org.springframework.stereotype.Service;

/**
 * oa流程审核
 */
@Service
public class OaFlowAuditRecordServiceImpl extends ServiceImpl<OaFlowAuditRecordMapper, OaFlowAuditRecordEntity> implements OaFlowAuditRecordService {


    @Override
    public OaFlowAuditRecordEntity getInfo(String id) {
        QueryWrapper<OaFlowAuditRecordEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaFlowAuditRecordEntity::getId, id);
        return this.getOne(queryWrapper);
    }

    @Override
    public void delete(OaFlowAuditRecordEntity entity) {
        if (entity != null) {
            this.removeById(entity.getId());
        }
    }

    @Override
    public void create(OaFlowAuditRecordEntity entity){
        this.save(entity);
    }

    @Override
    public boolean update(String id, OaFlowAuditRecordEntity entity){
        entity.setId(id);
        return this.updateById(entity);
    }
}
