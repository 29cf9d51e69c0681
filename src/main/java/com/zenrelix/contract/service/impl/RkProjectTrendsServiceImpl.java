package com.zenrelix.contract.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.contract.entity.RkProjectTrendsEntity;
import com.zenrelix.contract.mapper.RkProjectTrendsMapper;
import com.zenrelix.contract.service.RkProjectTrendsService;
import org.springframework.stereotype.Service;

/**
 * 项目动态
 */
@Service
public class RkProjectTrendsServiceImpl extends ServiceImpl<RkProjectTrendsMapper, RkProjectTrendsEntity> implements RkProjectTrendsService {

}
