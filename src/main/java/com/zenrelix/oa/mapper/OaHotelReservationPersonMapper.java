package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaHotelReservationPersonEntity;

/**
 * 酒店预订入住人
 */
public interface OaHotelReservationPersonMapper extends BaseMapper<OaHotelReservationPersonEntity> {

}
