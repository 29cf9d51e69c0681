/*
 * Resolves product categories by id or by id list, and turns a comma-separated id string into a
 * comma-separated string of their names.
 */
package com.zenrelix.crm.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.crm.entity.CrmProductCategoryEntity;
import com.zenrelix.crm.mapper.CrmProductCategoryMapper;
import com.zenrelix.crm.service.CrmProductCategoryService;
import org.springframework.stereotype.Service;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 产品分类
 */
@Service
public class CrmProductCategoryServiceImpl extends ServiceImpl<CrmProductCategoryMapper, CrmProductCategoryEntity> implements CrmProductCategoryService {

    @Override
    public CrmProductCategoryEntity getInfo(String id) {
        if (StrUtil.isEmpty(id)) {
            return null;
        }
        return this.getById(id);
    }

    @Override
    public List<CrmProductCategoryEntity> getInfoByIdList(List<String> idList) {
        // A null or empty list returns an empty list without a query.
        if (CollectionUtil.isEmpty(idList)) {
            return Collections.emptyList();
        }
        return this.listByIds(idList);
    }

    @Override
    public String getNameByIds(String ids) {
        if (StrUtil.isBlank(ids)) {
            return "";
        }
        // For "a,b" where only id a has a row, the result is just that category's name; ids are
        // not trimmed, and names follow the order rows come back, not the input order.
        return getInfoByIdList(Arrays.asList(ids.split(","))).stream().map(CrmProductCategoryEntity::getName).collect(Collectors.joining(","));
    }
}
