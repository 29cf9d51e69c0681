package com.zenrelix.system.permission.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.system.permission.entity.UserEntity;
import com.zenrelix.system.permission.entity.UserRelationEntity;

import java.util.List;

/**
 * 用户关系
 */
public interface UserRelationService extends IService<UserRelationEntity> {

    /**
     * 关联到某对象的关系
     */
    List<UserRelationEntity> getListByObjectId(String objectId, String objectType);

    /**
     * 用户的某类关系
     */
    List<UserRelationEntity> getListByUserIdAndObjType(String userId, String objectType);

    /**
     * 用户的某类关系
     */
    List<UserRelationEntity> getListByObjectType(String userId, String objectType);

    /**
     * 多个用户的全部关系
     */
    List<UserRelationEntity> getListByUserIdAll(List<String> userIds);

    /**
     * 按用户的组织、岗位、角色(多个逗号分隔，为 null 的不动)重建其关系
     */
    void saveUserRelations(UserEntity entity);
}
