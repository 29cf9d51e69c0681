package com.zenrelix.system.base.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.system.base.entity.ProvinceEntity;

/**
 * 行政区划
 */
public interface ProvinceMapper extends BaseMapper<ProvinceEntity> {
}
