/*
 * Reads asset-disposal relation rows by their serial number; all other persistence comes from the
 * generic MyBatis-Plus service methods.
 */
package com.zenrelix.oa.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.oa.entity.OaPropertyDisposalRelationEntity;
import com.zenrelix.oa.mapper.OaPropertyDisposalRelationMapper;
import com.zenrelix.oa.service.OaPropertyDisposalRelationService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 关联财务报废信息服务实现
 *
 */
@Service
public class OaPropertyDisposalRelationServiceImpl extends ServiceImpl<OaPropertyDisposalRelationMapper, OaPropertyDisposalRelationEntity> implements OaPropertyDisposalRelationService {

    /**
     * Uses an exact equality match on the serial number column and returns an empty list when no
     * row matches.
     */
    @Override
    public List<OaPropertyDisposalRelationEntity> getListByCode(String code) {
        QueryWrapper<OaPropertyDisposalRelationEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(OaPropertyDisposalRelationEntity::getSerialNumber, code);
        return this.list(queryWrapper);
    }
}
