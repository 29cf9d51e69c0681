/*
 * Position lookups. A user's positions are found by reading that user's relation rows of type
 * Position and then loading the positions whose keys those rows hold.
 */
package com.zenrelix.system.permission.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.system.permission.entity.PositionEntity;
import com.zenrelix.system.permission.entity.UserRelationEntity;
import com.zenrelix.system.permission.mapper.PositionMapper;
import com.zenrelix.system.permission.service.PositionService;
import com.zenrelix.system.permission.service.UserRelationService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 岗位信息
 */
@Service
public class PositionServiceImpl extends ServiceImpl<PositionMapper, PositionEntity> implements PositionService {

    @Autowired
    private UserRelationService userRelationService;

    @Override
    public PositionEntity getInfo(String id) {
        return this.getById(id);
    }

    @Override
    public List<PositionEntity> getListByUserId(String userId) {
        List<String> ids = userRelationService.getListByUserIdAndObjType(userId, "Position").stream().map(UserRelationEntity::getObjectId).collect(Collectors.toList());
        // The empty check skips listByIds when there are no keys, so a user without position
        // relations gets a new empty list; keys with no position row are simply absent from the
        // result.
        return ids.isEmpty() ? new ArrayList<>() : this.listByIds(ids);
    }
}
