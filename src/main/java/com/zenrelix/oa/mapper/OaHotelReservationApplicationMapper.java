package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaHotelReservationApplicationEntity;

/**
 * OaHotelReservationApplication 数据访问
 */
public interface OaHotelReservationApplicationMapper extends BaseMapper<OaHotelReservationApplicationEntity> {

}
