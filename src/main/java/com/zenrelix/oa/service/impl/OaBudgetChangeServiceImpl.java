package com.zenrelix.oa.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.oa.entity.OaBudgetChangeEntity;
import com.zenrelix.oa.mapper.OaBudgetChangeMapper;
import com.zenrelix.oa.service.OaBudgetChangeService;

import org.springframework.stereotype.Service;

/**
 * 预算更改
 */
@Service
public class OaBudgetChangeServiceImpl extends ServiceImpl<OaBudgetChangeMapper, OaBudgetChangeEntity> implements OaBudgetChangeService {

}
