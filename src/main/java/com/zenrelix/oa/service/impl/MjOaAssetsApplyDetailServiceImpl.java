/*
 * Spring service bean that gives asset-application detail rows the generic MyBatis-Plus CRUD
 * through their mapper; the application service calls its list method to fetch the details of one
 * application.
 */
package com.zenrelix.oa.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.oa.entity.MjOaAssetsApplyDetailEntity;
import com.zenrelix.oa.mapper.MjOaAssetsApplyDetailMapper;
import com.zenrelix.oa.service.MjOaAssetsApplyDetailService;

import org.springframework.stereotype.Service;

@Service
public class MjOaAssetsApplyDetailServiceImpl extends ServiceImpl<MjOaAssetsApplyDetailMapper, MjOaAssetsApplyDetailEntity> implements MjOaAssetsApplyDetailService {
}
