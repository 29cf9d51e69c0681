package com.zenrelix.visit.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.visit.entity.BeforeSaleBidEntity;

/**
 * 招投标申请
 */
public interface BeforeSaleBidMapper extends BaseMapper<BeforeSaleBidEntity> {
}
