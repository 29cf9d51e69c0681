package com.zenrelix.oa.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.oa.entity.OaFmsSignApplyDetailEntity;
import com.zenrelix.oa.mapper.OaFmsSignApplyDetailMapper;
import com.zenrelix.oa.service.OaFmsSignApplyDetailService;

import org.springframework.stereotype.Service;

/**
 * 印章证照签核明细表
 */
@Service
public class OaFmsSignApplyDetailServiceImpl extends ServiceImpl<OaFmsSignApplyDetailMapper, OaFmsSignApplyDetailEntity> implements OaFmsSignApplyDetailService {

}
