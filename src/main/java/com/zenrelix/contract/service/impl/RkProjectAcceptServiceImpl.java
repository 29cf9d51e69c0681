package com.zenrelix.contract.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.contract.entity.RkProjectAcceptEntity;
import com.zenrelix.contract.mapper.RkProjectAcceptMapper;
import com.zenrelix.contract.service.RkProjectAcceptService;
import org.springframework.stereotype.Service;

/**
 * 项目验收
 */
@Service
public class RkProjectAcceptServiceImpl extends ServiceImpl<RkProjectAcceptMapper, RkProjectAcceptEntity> implements RkProjectAcceptService {

}
