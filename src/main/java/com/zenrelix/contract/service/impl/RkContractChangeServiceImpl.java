package com.zenrelix.contract.service.impl;

import com.zenrelix.contract.service.RkContractChangeService;
import org.springframework.stereotype.Service;

/**
 * 合同变更
 */
@Service
public class RkContractChangeServiceImpl implements RkContractChangeService {
}
