package com.zenrelix.contract.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.contract.entity.RkProjectPlanEntity;
import com.zenrelix.contract.mapper.RkProjectPlanMapper;
import com.zenrelix.contract.service.RkProjectPlanService;
import org.springframework.stereotype.Service;

/**
 * 项目计划
 */
@Service
public class RkProjectPlanServiceImpl extends ServiceImpl<RkProjectPlanMapper, RkProjectPlanEntity> implements RkProjectPlanService {

}
