package com.zenrelix.erp.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenrelix.erp.entity.ErpConsumingApplyEntity;
import com.zenrelix.erp.mapper.ErpConsumingApplyMapper;
import com.zenrelix.erp.service.ErpConsumingApplyService;
import org.springframework.stereotype.Service;

/**
 * 领用出库申请
 */
@Service
public class ErpConsumingApplyServiceImpl extends ServiceImpl<ErpConsumingApplyMapper, ErpConsumingApplyEntity> implements ErpConsumingApplyService {

}
