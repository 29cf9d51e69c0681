package com.zenrelix.contract.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.contract.entity.SaleFrameworkAgreementEntity;

/**
 * 框架协议
 */
public interface SaleFrameworkAgreementMapper extends BaseMapper<SaleFrameworkAgreementEntity> {

}
