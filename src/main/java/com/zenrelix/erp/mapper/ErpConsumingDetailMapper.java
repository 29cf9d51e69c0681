package com.zenrelix.erp.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.erp.entity.ErpConsumingDetailEntity;

/**
 * 领用出库明细
 */
public interface ErpConsumingDetailMapper extends BaseMapper<ErpConsumingDetailEntity> {
}
