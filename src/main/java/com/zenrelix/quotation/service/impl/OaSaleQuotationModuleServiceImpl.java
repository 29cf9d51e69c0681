package com.zenrelix.quotation.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.quotation.entity.OaSaleQuotationModuleEntity;
import com.zenrelix.quotation.mapper.OaSaleQuotationModuleMapper;
import com.zenrelix.quotation.service.OaSaleQuotationModuleService;

import org.springframework.stereotype.Service;

/**
 * 报价单配置明细
 */
@Service
public class OaSaleQuotationModuleServiceImpl extends ServiceImpl<OaSaleQuotationModuleMapper, OaSaleQuotationModuleEntity> implements OaSaleQuotationModuleService {

}
