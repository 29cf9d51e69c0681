package com.zenrelix.contract.service.impl;

import com.zenrelix.contract.service.RkProcureChangeService;
import org.springframework.stereotype.Service;

/**
 * 采购变更
 */
@Service
public class RkProcureChangeServiceImpl implements RkProcureChangeService {
}
