package com.zenrelix.contract.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.contract.entity.RkProjectTransferAftersaleEntity;
import com.zenrelix.contract.mapper.RkProjectTransferAftersaleMapper;
import com.zenrelix.contract.service.RkProjectTransferAftersaleService;
import org.springframework.stereotype.Service;

/**
 * 项目移交售后
 */
@Service
public class RkProjectTransferAftersaleServiceImpl extends ServiceImpl<RkProjectTransferAftersaleMapper, RkProjectTransferAftersaleEntity> implements RkProjectTransferAftersaleService {

}
