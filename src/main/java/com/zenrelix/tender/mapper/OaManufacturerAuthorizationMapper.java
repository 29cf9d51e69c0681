package com.zenrelix.tender.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.tender.entity.OaManufacturerAuthorizationEntity;

/**
 * 商务经理招标询过标-厂商授权表
 *
 */
public interface OaManufacturerAuthorizationMapper extends BaseMapper<OaManufacturerAuthorizationEntity> {

}
