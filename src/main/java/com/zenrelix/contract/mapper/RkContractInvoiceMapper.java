package com.zenrelix.contract.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.contract.entity.RkContractInvoiceEntity;

/**
 * 合同开票
 */
public interface RkContractInvoiceMapper extends BaseMapper<RkContractInvoiceEntity> {

}
