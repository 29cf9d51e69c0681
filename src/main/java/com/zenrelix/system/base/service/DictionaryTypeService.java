/*
 * Declares single-category lookups by primary key and by code.
 */
package com.zenrelix.system.base.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.system.base.entity.DictionaryTypeEntity;

/**
 * 字典分类
 */
public interface DictionaryTypeService extends IService<DictionaryTypeEntity> {

    DictionaryTypeEntity getInfo(String id);

    /**
     * Matches on the code column instead of the key.
     */
    DictionaryTypeEntity getInfoByEnCode(String enCode);
}
