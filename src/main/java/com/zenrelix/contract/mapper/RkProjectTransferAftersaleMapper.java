package com.zenrelix.contract.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.contract.entity.RkProjectTransferAftersaleEntity;

/**
 * 项目移交售后
 */
public interface RkProjectTransferAftersaleMapper extends BaseMapper<RkProjectTransferAftersaleEntity> {

}
