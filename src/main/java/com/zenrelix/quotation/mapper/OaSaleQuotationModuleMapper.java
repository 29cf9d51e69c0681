package com.zenrelix.quotation.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.zenrelix.quotation.entity.OaSaleQuotationModuleEntity;

/**
 * 基础报价信息配置
 */
public interface OaSaleQuotationModuleMapper extends BaseMapper<OaSaleQuotationModuleEntity> {
}
