package com.zenrelix.quotation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.quotation.entity.OaSaleQuotationModuleEntity;

/**
 * 报价单配置明细
 */
public interface OaSaleQuotationModuleService extends IService<OaSaleQuotationModuleEntity> {

}
