package com.zenrelix.visit.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.visit.entity.BeforeSaleSupportListTrendsEntity;
import com.zenrelix.visit.mapper.BeforeSaleSupportListTrendsMapper;
import com.zenrelix.visit.service.BeforeSaleSupportListTrendsService;
import org.springframework.stereotype.Service;

/**
 * 售前支持动态
 */
@Service
public class BeforeSaleSupportListTrendsServiceImpl extends ServiceImpl<BeforeSaleSupportListTrendsMapper, BeforeSaleSupportListTrendsEntity> implements BeforeSaleSupportListTrendsService {

}
