/*
 * Spring service for cancel-order detail entities; its create, read, update and delete methods all
 * come from MyBatis-Plus ServiceImpl over the detail mapper, and it declares no methods of its
 * own.
 */
package com.zenrelix.oa.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.oa.entity.OaCancelOrdersDetailEntity;
import com.zenrelix.oa.mapper.OaCancelOrdersDetailMapper;
import com.zenrelix.oa.service.OaCancelOrdersDetailService;
import com.zenrelix.system.base.service.DblinkService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OaCancelOrdersDetailServiceImpl extends ServiceImpl<OaCancelOrdersDetailMapper, OaCancelOrdersDetailEntity> implements OaCancelOrdersDetailService {
    @Autowired
    private DblinkService dblinkService;

}
