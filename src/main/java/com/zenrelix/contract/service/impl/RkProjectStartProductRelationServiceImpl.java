package com.zenrelix.contract.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.contract.entity.RkProjectStartProductRelationEntity;
import com.zenrelix.contract.mapper.RkProjectStartProductRelationMapper;
import com.zenrelix.contract.service.RkProjectStartProductRelationService;
import org.springframework.stereotype.Service;

/**
 * 项目开工关联产品
 */
@Service
public class RkProjectStartProductRelationServiceImpl extends ServiceImpl<RkProjectStartProductRelationMapper, RkProjectStartProductRelationEntity> implements RkProjectStartProductRelationService {

}
