package com.zenrelix.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.entity.RkProjectTransferAftersaleEntity;

/**
 * 项目移交售后
 */
public interface RkProjectTransferAftersaleService extends IService<RkProjectTransferAftersaleEntity> {

}
