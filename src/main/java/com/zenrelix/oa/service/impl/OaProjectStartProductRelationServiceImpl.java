package com.zenrelix.oa.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.oa.entity.OaProjectStartProductRelationEntity;
import com.zenrelix.oa.mapper.OaProjectStartProductRelationMapper;
import com.zenrelix.oa.service.OaProjectStartProductRelationService;

import org.springframework.stereotype.Service;

/**
 * 产品关联
 */
@Service
public class OaProjectStartProductRelationServiceImpl extends ServiceImpl<OaProjectStartProductRelationMapper, OaProjectStartProductRelationEntity> implements OaProjectStartProductRelationService {

}
