package com.zenrelix.contract.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.contract.entity.RkProjectTrendsEntity;

/**
 * 项目动态
 */
public interface RkProjectTrendsMapper extends BaseMapper<RkProjectTrendsEntity> {

}
