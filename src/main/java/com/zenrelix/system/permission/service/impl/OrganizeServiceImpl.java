/*
 * Organization lookups on the MyBatis-Plus base service. Each row keeps a comma-separated key path
 * from the top level down to itself, plus a parent key; the name path resolves that key path, the
 * company lookup climbs parent keys, and the lists filter by category.
 */
package com.zenrelix.system.permission.service.impl;

import cn.hutool.core.util.StrUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.system.permission.entity.OrganizeEntity;
import com.zenrelix.system.permission.mapper.OrganizeMapper;
import com.zenrelix.system.permission.service.OrganizeService;
import org.springframework.stereotype.Service;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * 组织机构
 */
@Service
public class OrganizeServiceImpl extends ServiceImpl<OrganizeMapper, OrganizeEntity> implements OrganizeService {

    @Override
    public OrganizeEntity getInfo(String id) {
        return this.getById(id);
    }

    @Override
    public String getFullNameByOrgIdTree(String id, String separator) {
        OrganizeEntity entity = getInfo(id);
        if (entity == null) {
            return "";
        }
        // Each key on the path is loaded with its own query and keys without a row are skipped, so
        // a path a,b,c with b missing gives "NameA/NameC" when the separator is /.
        return Arrays.stream(entity.getOrganizeIdTree().split(",")).map(this::getInfo).filter(Objects::nonNull)
                .map(OrganizeEntity::getFullName).collect(Collectors.joining(separator));
    }

    @Override
    public OrganizeEntity getDirectlyUnderCompanyById(String id) {
        OrganizeEntity entity = getInfo(id);
        // The walk starts at the organization itself, so a company returns itself; if the chain
        // ends with no company, the result is null.
        while (entity != null && !"company".equals(entity.getCategory())) {
            entity = getInfo(entity.getParentId());
        }
        return entity;
    }

    @Override
    public List<OrganizeEntity> getAllCompanyList(String keyword) {
        QueryWrapper<OrganizeEntity> queryWrapper = new QueryWrapper<>();
        // The name condition is added only when keyword is non-empty, as a LIKE match on the full
        // name.
        queryWrapper.lambda().eq(OrganizeEntity::getCategory, "company")
                .like(StrUtil.isNotEmpty(keyword), OrganizeEntity::getFullName, keyword);
        return this.list(queryWrapper);
    }

    @Override
    public List<OrganizeEntity> getOrgRedisList() {
        return this.list();
    }
}
