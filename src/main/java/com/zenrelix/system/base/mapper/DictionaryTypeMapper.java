package com.zenrelix.system.base.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.system.base.entity.DictionaryTypeEntity;

/**
 * 字典分类
 */
public interface DictionaryTypeMapper extends BaseMapper<DictionaryTypeEntity> {
}
