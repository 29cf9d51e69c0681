package com.zenrelix.contract.service.impl;

import com.zenrelix.contract.service.CrmErpEnterService;
import org.springframework.stereotype.Service;

/**
 * ERP入库
 */
@Service
public class CrmErpEnterServiceImpl implements CrmErpEnterService {
}
