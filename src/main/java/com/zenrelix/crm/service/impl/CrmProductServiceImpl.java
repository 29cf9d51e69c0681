/*
 * Looks up product rows through the MyBatis-Plus base service: by a single id, by a
 * comma-separated id string, by exact name plus company, and as a joined name string. getNameByIds
 * builds on getInfoByListId, so both share its blank-input and splitting rules.
 */
package com.zenrelix.crm.service.impl;

import cn.hutool.core.util.StrUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.crm.entity.CrmProductEntity;
import com.zenrelix.crm.mapper.CrmProductMapper;
import com.zenrelix.crm.service.CrmProductService;
import org.springframework.stereotype.Service;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 自研产品
 */
@Service
public class CrmProductServiceImpl extends ServiceImpl<CrmProductMapper, CrmProductEntity> implements CrmProductService {

    @Override
    public CrmProductEntity getInfo(String id) {
        // Only null or "" return null without a query; a whitespace id such as " " still reaches
        // getById.
        if (StrUtil.isEmpty(id)) {
            return null;
        }
        return this.getById(id);
    }

    @Override
    public List<CrmProductEntity> getInfoByListId(String ids) {
        // Null, empty or whitespace-only input gives an empty list, so getNameByIds then returns
        // "".
        if (StrUtil.isBlank(ids)) {
            return Collections.emptyList();
        }
        // The split does no trimming, so "a, b" looks up "a" and " b"; ids without a row are
        // simply absent, and the rows need not come back in input order.
        return this.listByIds(Arrays.asList(ids.split(",")));
    }

    @Override
    public String getNameByIds(String ids) {
        // Names are joined in the order the rows come back, e.g. two rows named A and B give
        // "A,B".
        return getInfoByListId(ids).stream().map(CrmProductEntity::getProductName).collect(Collectors.joining(","));
    }

    @Override
    public List<CrmProductEntity> getListByNameAndCompanyId(String productName, String companyId) {
        QueryWrapper<CrmProductEntity> queryWrapper = new QueryWrapper<>();
        // Both equality conditions are combined with AND, so a row must match the name and the
        // company exactly.
        queryWrapper.lambda().eq(CrmProductEntity::getProductName, productName);
        queryWrapper.lambda().eq(CrmProductEntity::getCompanyId, companyId);
        return this.list(queryWrapper);
    }
}
