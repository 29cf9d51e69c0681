package com.zenrelix.erp.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.erp.entity.ErpConsumingDetailEntity;
import com.zenrelix.erp.mapper.ErpConsumingDetailMapper;
import com.zenrelix.erp.service.ErpConsumingDetailService;
import org.springframework.stereotype.Service;

/**
 * 领用出库明细
 */
@Service
public class ErpConsumingDetailServiceImpl extends ServiceImpl<ErpConsumingDetailMapper, ErpConsumingDetailEntity> implements ErpConsumingDetailService {

}
