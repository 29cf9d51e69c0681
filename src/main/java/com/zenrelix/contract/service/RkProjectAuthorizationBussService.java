package com.zenrelix.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.entity.RkProjectAuthorizationBussEntity;

/**
 * 项目授权业务
 */
public interface RkProjectAuthorizationBussService extends IService<RkProjectAuthorizationBussEntity> {

}
