package com.zenrelix.oa.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.oa.entity.OaPropetyReturnDetailEntity;
import com.zenrelix.oa.mapper.OaPropetyReturnDetailMapper;
import com.zenrelix.oa.service.OaPropertyReturnDetailService;

import org.springframework.stereotype.Service;

/**
 * 物品归还申请-子表
 *
 */
@Service
public class OaPropetyReturnDetailServiceImpl extends ServiceImpl<OaPropetyReturnDetailMapper, OaPropetyReturnDetailEntity> implements OaPropertyReturnDetailService {

}
