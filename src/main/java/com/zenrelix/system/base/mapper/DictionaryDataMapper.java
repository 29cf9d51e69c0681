package com.zenrelix.system.base.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.system.base.entity.DictionaryDataEntity;

/**
 * 字典数据
 */
public interface DictionaryDataMapper extends BaseMapper<DictionaryDataEntity> {
}
