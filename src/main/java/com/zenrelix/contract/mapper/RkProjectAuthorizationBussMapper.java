package com.zenrelix.contract.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.contract.entity.RkProjectAuthorizationBussEntity;

/**
 * 项目授权业务
 */
public interface RkProjectAuthorizationBussMapper extends BaseMapper<RkProjectAuthorizationBussEntity> {

}
