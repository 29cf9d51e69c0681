/*
 * Stores links between a user and an organization, position or role as rows holding a user key, an
 * object type and an object key. The query methods filter on those columns, and saveUserRelations
 * rebuilds a user's links type by type from the comma lists on the user entity; UserServiceImpl
 * calls it after every create and update.
 */
package com.zenrelix.system.permission.service.impl;

import cn.hutool.core.util.StrUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.system.permission.entity.UserEntity;
import com.zenrelix.system.permission.entity.UserRelationEntity;
import com.zenrelix.system.permission.mapper.UserRelationMapper;
import com.zenrelix.system.permission.service.UserRelationService;
import org.springframework.stereotype.Service;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户关系
 */
@Service
public class UserRelationServiceImpl extends ServiceImpl<UserRelationMapper, UserRelationEntity> implements UserRelationService {

    @Override
    public List<UserRelationEntity> getListByObjectId(String objectId, String objectType) {
        QueryWrapper<UserRelationEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(UserRelationEntity::getObjectId, objectId).eq(UserRelationEntity::getObjectType, objectType);
        return this.list(queryWrapper);
    }

    @Override
    public List<UserRelationEntity> getListByUserIdAndObjType(String userId, String objectType) {
        QueryWrapper<UserRelationEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(UserRelationEntity::getUserId, userId).eq(UserRelationEntity::getObjectType, objectType);
        return this.list(queryWrapper);
    }

    @Override
    public List<UserRelationEntity> getListByObjectType(String userId, String objectType) {
        // Delegates unchanged, so it filters on the user key as well as the type.
        return getListByUserIdAndObjType(userId, objectType);
    }

    @Override
    public List<UserRelationEntity> getListByUserIdAll(List<String> userIds) {
        QueryWrapper<UserRelationEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().in(UserRelationEntity::getUserId, userIds);
        return this.list(queryWrapper);
    }

    @Override
    public void saveUserRelations(UserEntity entity) {
        // A LinkedHashMap keeps the processing order Organize, Position, Role.
        Map<String, String> objects = new LinkedHashMap<>();
        objects.put("Organize", entity.getOrganizeId());
        objects.put("Position", entity.getPositionId());
        objects.put("Role", entity.getRoleId());
        objects.forEach((type, ids) -> {
            // A null list leaves that kind of link as it is; an empty string still passes, deletes
            // every link of that type and adds none.
            if (ids == null) {
                return;
            }
            QueryWrapper<UserRelationEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.lambda().eq(UserRelationEntity::getUserId, entity.getId()).eq(UserRelationEntity::getObjectType, type);
            // Existing links of this type are removed before inserting, so the stored set ends up
            // equal to the list instead of being merged with it.
            this.remove(queryWrapper);
            // Pieces are trimmed and empty pieces dropped, so " r1, ,r2" yields r1 and r2;
            // duplicates are not removed, and each one gets its own row.
            for (String objectId : StrUtil.split(ids, ",", true, true)) {
                UserRelationEntity relation = new UserRelationEntity();
                relation.setId(RandomUtil.uuId());
                relation.setUserId(entity.getId());
                relation.setObjectType(type);
                relation.setObjectId(objectId);
                this.save(relation);
            }
        });
    }
}
