package com.zenrelix.contract.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.contract.entity.RkProcureInvoiceManageEntity;

/**
 * 采购发票
 */
public interface RkProcureInvoiceManageMapper extends BaseMapper<RkProcureInvoiceManageEntity> {

}
