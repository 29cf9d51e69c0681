package com.zenrelix.visit.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.visit.entity.BeforeSaleBidBusinessEntity;

/**
 * 招投标商务
 */
public interface BeforeSaleBidBusinessMapper extends BaseMapper<BeforeSaleBidBusinessEntity> {
}
