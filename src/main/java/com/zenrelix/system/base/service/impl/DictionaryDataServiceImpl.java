/*
 * Reads rows from base_dictionary_data, always narrowed to one category. The one-argument getList
 * delegates to the two-argument form with no enabled filter, and results are ordered by sort code.
 * getDicList first resolves a category given as key or code through DictionaryTypeService, then
 * lists its rows. getSwapInfo picks one row in a category by key or code.
 */
package com.zenrelix.system.base.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.system.base.entity.DictionaryDataEntity;
import com.zenrelix.system.base.entity.DictionaryTypeEntity;
import com.zenrelix.system.base.mapper.DictionaryDataMapper;
import com.zenrelix.system.base.service.DictionaryDataService;
import com.zenrelix.system.base.service.DictionaryTypeService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.List;

/**
 * 字典数据
 */
@Service
public class DictionaryDataServiceImpl extends ServiceImpl<DictionaryDataMapper, DictionaryDataEntity> implements DictionaryDataService {

    @Autowired
    private DictionaryTypeService dictionaryTypeService;

    @Override
    public List<DictionaryDataEntity> getList(String dictionaryTypeId) {
        return getList(dictionaryTypeId, false);
    }

    @Override
    public List<DictionaryDataEntity> getList(String dictionaryTypeId, Boolean enable) {
        QueryWrapper<DictionaryDataEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(DictionaryDataEntity::getDictionaryTypeId, dictionaryTypeId);
        // Boolean.TRUE.equals treats a null enable as false, so null adds no filter instead of
        // failing on unboxing.
        if (Boolean.TRUE.equals(enable)) {
            queryWrapper.lambda().eq(DictionaryDataEntity::getEnabledMark, 1);
        }
        queryWrapper.lambda().orderByAsc(DictionaryDataEntity::getSortCode);
        return this.list(queryWrapper);
    }

    @Override
    public List<DictionaryDataEntity> getDicList(String dictionaryType) {
        // The value is tried as a primary key first and as a code only when no category has that
        // key.
        DictionaryTypeEntity typeEntity = dictionaryTypeService.getInfo(dictionaryType);
        if (typeEntity == null) {
            typeEntity = dictionaryTypeService.getInfoByEnCode(dictionaryType);
        }
        // An unknown category gives an empty ArrayList, never null.
        return typeEntity == null ? new ArrayList<>() : getList(typeEntity.getId());
    }

    @Override
    public DictionaryDataEntity getInfo(String id) {
        return this.getById(id);
    }

    @Override
    public DictionaryDataEntity getSwapInfo(String value, String dictionaryTypeId) {
        QueryWrapper<DictionaryDataEntity> queryWrapper = new QueryWrapper<>();
        // The key-or-code test sits inside and(...), so the category condition applies to both
        // alternatives.
        queryWrapper.lambda().eq(DictionaryDataEntity::getDictionaryTypeId, dictionaryTypeId)
                .and(t -> t.eq(DictionaryDataEntity::getId, value).or().eq(DictionaryDataEntity::getEnCode, value));
        // With false, getOne returns one row when several match and null when none match, instead
        // of throwing.
        return this.getOne(queryWrapper, false);
    }
}
