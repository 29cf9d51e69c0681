package com.zenrelix.oa.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.oa.entity.OaBeforeSaleSupportEntity;

/**
 * OaBeforeSaleSupport 数据访问
 */
public interface OaBeforeSaleSupportMapper extends BaseMapper<OaBeforeSaleSupportEntity> {

}
