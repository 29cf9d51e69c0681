package com.zenrelix.erp.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.erp.entity.ErpConsumingApplyEntity;

/**
 * 领用出库申请
 */
public interface ErpConsumingApplyMapper extends BaseMapper<ErpConsumingApplyEntity> {
}
