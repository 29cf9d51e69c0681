package com.zenrelix.contract.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.contract.entity.RkProjectStartEntity;
import com.zenrelix.contract.mapper.RkProjectStartMapper;
import com.zenrelix.contract.service.RkProjectStartService;
import org.springframework.stereotype.Service;

/**
 * 项目开工
 */
@Service
public class RkProjectStartServiceImpl extends ServiceImpl<RkProjectStartMapper, RkProjectStartEntity> implements RkProjectStartService {

}
