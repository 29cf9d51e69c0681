package com.zenrelix.contract.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.contract.entity.RkProjectChangeHeaderEntity;
import com.zenrelix.contract.mapper.RkProjectChangeHeaderMapper;
import com.zenrelix.contract.service.RkProjectChangeHeaderService;
import org.springframework.stereotype.Service;

/**
 * 项目经理变更
 */
@Service
public class RkProjectChangeHeaderServiceImpl extends ServiceImpl<RkProjectChangeHeaderMapper, RkProjectChangeHeaderEntity> implements RkProjectChangeHeaderService {

}
