/*
 * Declares the organization queries on top of the MyBatis-Plus IService: a single lookup by key, a
 * name path built from an organization's stored ancestor keys, the nearest company found by
 * climbing parents, and company lists.
 */
package com.zenrelix.system.permission.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.system.permission.entity.OrganizeEntity;

import java.util.List;

/**
 * 组织机构
 */
public interface OrganizeService extends IService<OrganizeEntity> {

    OrganizeEntity getInfo(String id);

    /**
     * 组织从顶级到本级的名称，用 separator 连接
     */
    String getFullNameByOrgIdTree(String id, String separator);

    /**
     * 组织(含本身)向上最近的公司
     */
    OrganizeEntity getDirectlyUnderCompanyById(String id);

    /**
     * 全部公司，keyword 不为空时按名称过滤
     */
    List<OrganizeEntity> getAllCompanyList(String keyword);

    /**
     * 全部组织
     */
    List<OrganizeEntity> getOrgRedisList();
}
