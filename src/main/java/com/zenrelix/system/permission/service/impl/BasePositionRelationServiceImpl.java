/*
 * Reads position relation rows by object type and one or more position keys; the string overload
 * splits a comma list and delegates to the list overload, which runs a single query.
 */
package com.zenrelix.system.permission.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.system.permission.entity.PositionRelationEntity;
import com.zenrelix.system.permission.mapper.PositionRelationMapper;
import com.zenrelix.system.permission.service.BasePositionRelationService;
import org.springframework.stereotype.Service;

import java.util.Arrays;
import java.util.List;

/**
 * 岗位关系
 */
@Service
public class BasePositionRelationServiceImpl extends ServiceImpl<PositionRelationMapper, PositionRelationEntity> implements BasePositionRelationService {

    @Override
    public List<PositionRelationEntity> getListByTypeAndPosId(String objectType, List<String> positionIds) {
        QueryWrapper<PositionRelationEntity> queryWrapper = new QueryWrapper<>();
        // Both conditions are joined with AND: the type must match exactly and the position key
        // must be in the list.
        queryWrapper.lambda().eq(PositionRelationEntity::getObjectType, objectType).in(PositionRelationEntity::getPositionId, positionIds);
        return this.list(queryWrapper);
    }

    @Override
    public List<PositionRelationEntity> getListByTypeAndPosId(String objectType, String positionId) {
        // For example "p1,p2" becomes [p1, p2]; String.split keeps inner empty pieces such as the
        // middle of "p1,,p2" but drops trailing ones.
        return getListByTypeAndPosId(objectType, Arrays.asList(positionId.split(",")));
    }
}
