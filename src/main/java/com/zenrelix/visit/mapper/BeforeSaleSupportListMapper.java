package com.zenrelix.visit.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.visit.entity.BeforeSaleSupportListEntity;

/**
 * 售前支持列表
 */
public interface BeforeSaleSupportListMapper extends BaseMapper<BeforeSaleSupportListEntity> {
}
