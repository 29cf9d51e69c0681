/*
 * Declares reads of dictionary data rows within one category: by category key, by key with an
 * enabled-only filter, by a category given as key or code, and one row matched by key or code.
 */
package com.zenrelix.system.base.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.system.base.entity.DictionaryDataEntity;

import java.util.List;

/**
 * 字典数据
 */
public interface DictionaryDataService extends IService<DictionaryDataEntity> {

    /**
     * 字典分类下的数据，按排序码
     *
     * @param dictionaryTypeId 字典分类主键
     */
    List<DictionaryDataEntity> getList(String dictionaryTypeId);

    /**
     * 字典分类下的数据，enable 为 true 时只取有效的
     */
    List<DictionaryDataEntity> getList(String dictionaryTypeId, Boolean enable);

    /**
     * 字典分类(主键或编码)下的数据
     */
    List<DictionaryDataEntity> getDicList(String dictionaryType);

    /**
     * Fetches one data row by its primary key.
     */
    DictionaryDataEntity getInfo(String id);

    /**
     * 字典分类下主键或编码等于 value 的数据
     */
    DictionaryDataEntity getSwapInfo(String value, String dictionaryTypeId);
}
