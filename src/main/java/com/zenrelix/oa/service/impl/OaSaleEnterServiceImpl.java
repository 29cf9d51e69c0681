package com.zenrelix.oa.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.oa.entity.OaSaleEnterEntity;
import com.zenrelix.oa.mapper.OaSaleEnterMapper;
import com.zenrelix.oa.service.OaSaleEnterService;

import org.springframework.stereotype.Service;

/**
 * 销售合同信息
 *
 */
@Service
public class OaSaleEnterServiceImpl extends ServiceImpl<OaSaleEnterMapper, OaSaleEnterEntity> implements OaSaleEnterService {

}
