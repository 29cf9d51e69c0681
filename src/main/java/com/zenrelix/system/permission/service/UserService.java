/*
 * Declares user queries and writes: lookups by key, real name, organization subtree, role and
 * company, a duplicate check on account or phone, and create, update and logical delete. Lists
 * here hold users not marked deleted, and the implementation keeps each user's relation rows in
 * step with the organization, position and role keys on the entity whenever it creates or updates
 * one.
 */
package com.zenrelix.system.permission.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.system.permission.entity.UserEntity;
import com.zenrelix.system.permission.model.user.vo.UserInfoVO;

import java.util.List;

/**
 * 用户信息
 */
public interface UserService extends IService<UserEntity> {

    UserEntity getInfo(String id);

    /**
     * 用户信息及组织路径，用户不存在时返回 null
     */
    UserInfoVO getInfoDetail(String id);

    /**
     * 未删除的用户
     */
    List<UserEntity> getList();

    /**
     * 按姓名取第一个未删除的用户
     */
    UserEntity getByRealName(String realName);

    /**
     * 组织及其下级组织中的用户
     */
    List<UserEntity> getListByOraganizetionId(String organizeId);

    /**
     * 拥有某角色的用户
     */
    List<UserEntity> getListByRoleId(String roleId);

    /**
     * 用户所在组织向上最近的公司主键
     */
    String getUserCompany(String userId);

    /**
     * 账户或手机号相同的另一个未删除用户(id 为空时不排除)
     */
    UserEntity getUserEntity(String account, String id, String mobilePhone);

    void create(UserEntity entity);

    void update(String id, UserEntity entity);

    /**
     * 逻辑删除
     */
    void deleteByLogical(UserEntity entity);
}
