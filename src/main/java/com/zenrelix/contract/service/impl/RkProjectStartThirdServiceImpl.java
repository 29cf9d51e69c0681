package com.zenrelix.contract.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.contract.entity.RkProjectStartThirdEntity;
import com.zenrelix.contract.mapper.RkProjectStartThirdMapper;
import com.zenrelix.contract.service.RkProjectStartThirdService;
import org.springframework.stereotype.Service;

/**
 * 项目开工第三方
 */
@Service
public class RkProjectStartThirdServiceImpl extends ServiceImpl<RkProjectStartThirdMapper, RkProjectStartThirdEntity> implements RkProjectStartThirdService {

}
