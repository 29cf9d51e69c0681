package com.zenrelix.contract.service;

/**
 * ERP入库
 */
public interface CrmErpEnterService {
}
