/*
 * User reads and writes on the MyBatis-Plus base service, joined with the organization and
 * relation services. A user's organization field holds comma-separated organization keys, while
 * roles are resolved through relation rows of type Role. Most list queries start from getList,
 * which leaves out rows whose delete mark is 1, and then filter in memory; create and update save
 * the row first and then rebuild its relation rows.
 */
package com.zenrelix.system.permission.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.StrUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.common.util.RandomUtil;
import com.zenrelix.system.permission.entity.OrganizeEntity;
import com.zenrelix.system.permission.entity.UserEntity;
import com.zenrelix.system.permission.entity.UserRelationEntity;
import com.zenrelix.system.permission.mapper.UserMapper;
import com.zenrelix.system.permission.model.user.vo.UserInfoVO;
import com.zenrelix.system.permission.service.OrganizeService;
import com.zenrelix.system.permission.service.UserRelationService;
import com.zenrelix.system.permission.service.UserService;
import com.zenrelix.system.permission.util.PermissionUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * 用户信息
 */
@Service
public class UserServiceImpl extends ServiceImpl<UserMapper, UserEntity> implements UserService {

    @Autowired
    private OrganizeService organizeService;
    @Autowired
    private UserRelationService userRelationService;

    @Override
    public UserEntity getInfo(String id) {
        return this.getById(id);
    }

    @Override
    public UserInfoVO getInfoDetail(String id) {
        UserEntity entity = getInfo(id);
        if (entity == null) {
            return null;
        }
        UserInfoVO vo = BeanUtil.copyProperties(entity, UserInfoVO.class);
        // Each organization key of the user becomes the key path from the top level to that
        // organization; unknown keys are dropped.
        vo.setOrganizeIdTree(PermissionUtil.getOrgIdsTree(StrUtil.split(entity.getOrganizeId(), ",", true, true), 1, organizeService));
        return vo;
    }

    @Override
    public List<UserEntity> getList() {
        QueryWrapper<UserEntity> queryWrapper = new QueryWrapper<>();
        // A null delete mark counts as not deleted, hence the OR with isNull; results are ordered
        // by sort code.
        queryWrapper.lambda().and(t -> t.ne(UserEntity::getDeleteMark, 1).or().isNull(UserEntity::getDeleteMark))
                .orderByAsc(UserEntity::getSortCode);
        return this.list(queryWrapper);
    }

    @Override
    public UserEntity getByRealName(String realName) {
        // Returns the first match in sort-code order, because getList is ordered.
        return getList().stream().filter(u -> StrUtil.equals(u.getRealName(), realName)).findFirst().orElse(null);
    }

    @Override
    public List<UserEntity> getListByOraganizetionId(String organizeId) {
        // An organization is in the subtree when the given key appears on its key path, which
        // includes itself; a null path counts as empty.
        Set<String> orgIds = organizeService.list().stream()
                .filter(o -> Arrays.asList(StrUtil.nullToEmpty(o.getOrganizeIdTree()).split(",")).contains(organizeId))
                .map(OrganizeEntity::getId).collect(Collectors.toSet());
        // A user matches when any of its comma-separated organization keys lies in the subtree.
        return getList().stream().filter(u -> StrUtil.split(u.getOrganizeId(), ',').stream().anyMatch(orgIds::contains)).collect(Collectors.toList());
    }

    @Override
    public List<UserEntity> getListByRoleId(String roleId) {
        Set<String> userIds = userRelationService.getListByObjectId(roleId, "Role").stream().map(UserRelationEntity::getUserId).collect(Collectors.toSet());
        return getList().stream().filter(u -> userIds.contains(u.getId())).collect(Collectors.toList());
    }

    @Override
    public String getUserCompany(String userId) {
        UserEntity entity = getInfo(userId);
        // Only the first organization key, the text before the first comma, is used to find the
        // company.
        OrganizeEntity company = entity == null ? null : organizeService.getDirectlyUnderCompanyById(StrUtil.subBefore(entity.getOrganizeId(), ",", false));
        return company == null ? null : company.getId();
    }

    @Override
    public UserEntity getUserEntity(String account, String id, String mobilePhone) {
        // The user whose key equals id is excluded; a blank phone never matches, so in that case
        // only the account is compared.
        return getList().stream().filter(u -> !u.getId().equals(id)
                && (StrUtil.equals(u.getAccount(), account) || StrUtil.isNotEmpty(mobilePhone) && mobilePhone.equals(u.getMobilePhone())))
                .findFirst().orElse(null);
    }

    @Override
    public void create(UserEntity entity) {
        // A key supplied by the caller is kept, and only an empty one gets a generated key; the
        // relation rows saved next need this key.
        if (StrUtil.isEmpty(entity.getId())) {
            entity.setId(RandomUtil.uuId());
        }
        this.save(entity);
        userRelationService.saveUserRelations(entity);
    }

    @Override
    public void update(String id, UserEntity entity) {
        entity.setId(id);
        this.updateById(entity);
        userRelationService.saveUserRelations(entity);
    }

    @Override
    public void deleteByLogical(UserEntity entity) {
        // The row is kept but marked deleted and disabled, which removes it from getList and from
        // every query built on it.
        entity.setDeleteMark(1);
        entity.setEnabledMark(0);
        this.updateById(entity);
    }
}
