package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaHotelBookEntity;

/**
 * OaHotelBook 数据访问
 */
public interface OaHotelBookMapper extends BaseMapper<OaHotelBookEntity> {

}
