package com.zenrelix.contract.service.impl;

import com.zenrelix.contract.service.RkContractCollectionRecordService;
import org.springframework.stereotype.Service;

/**
 * 合同回款记录
 */
@Service
public class RkContractCollectionRecordServiceImpl implements RkContractCollectionRecordService {
}
