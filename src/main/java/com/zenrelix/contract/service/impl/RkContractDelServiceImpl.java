package com.zenrelix.contract.service.impl;

import com.zenrelix.contract.service.RkContractDelService;
import org.springframework.stereotype.Service;

/**
 * 合同删除记录
 */
@Service
public class RkContractDelServiceImpl implements RkContractDelService {
}
