package com.zenrelix.contract.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.contract.entity.RkProjectAuthorizationBussEntity;
import com.zenrelix.contract.mapper.RkProjectAuthorizationBussMapper;
import com.zenrelix.contract.service.RkProjectAuthorizationBussService;
import org.springframework.stereotype.Service;

/**
 * 项目授权业务
 */
@Service
public class RkProjectAuthorizationBussServiceImpl extends ServiceImpl<RkProjectAuthorizationBussMapper, RkProjectAuthorizationBussEntity> implements RkProjectAuthorizationBussService {

}
