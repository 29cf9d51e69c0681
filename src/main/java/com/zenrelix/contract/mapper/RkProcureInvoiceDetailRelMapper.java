package com.zenrelix.contract.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.contract.entity.RkProcureInvoiceDetailRelEntity;

/**
 * 采购发票明细
 */
public interface RkProcureInvoiceDetailRelMapper extends BaseMapper<RkProcureInvoiceDetailRelEntity> {

}
