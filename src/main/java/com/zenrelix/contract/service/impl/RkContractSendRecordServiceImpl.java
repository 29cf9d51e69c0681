package com.zenrelix.contract.service.impl;

import com.zenrelix.contract.service.RkContractSendRecordService;
import org.springframework.stereotype.Service;

/**
 * 合同发货记录
 */
@Service
public class RkContractSendRecordServiceImpl implements RkContractSendRecordService {
}
