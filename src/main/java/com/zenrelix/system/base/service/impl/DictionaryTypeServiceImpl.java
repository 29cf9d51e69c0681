/*
 * Looks up one row in base_dictionary_type, either by primary key through the inherited getById or
 * by code through a query.
 */
package com.zenrelix.system.base.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.system.base.entity.DictionaryTypeEntity;
import com.zenrelix.system.base.mapper.DictionaryTypeMapper;
import com.zenrelix.system.base.service.DictionaryTypeService;
import org.springframework.stereotype.Service;

/**
 * 字典分类
 */
@Service
public class DictionaryTypeServiceImpl extends ServiceImpl<DictionaryTypeMapper, DictionaryTypeEntity> implements DictionaryTypeService {

    @Override
    public DictionaryTypeEntity getInfo(String id) {
        return this.getById(id);
    }

    @Override
    public DictionaryTypeEntity getInfoByEnCode(String enCode) {
        QueryWrapper<DictionaryTypeEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(DictionaryTypeEntity::getEnCode, enCode);
        // Passing false makes getOne return one of several rows that share a code rather than
        // throw, and null when no row matches.
        return this.getOne(queryWrapper, false);
    }
}
