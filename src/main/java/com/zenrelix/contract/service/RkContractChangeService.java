package com.zenrelix.contract.service;

/**
 * 合同变更
 */
public interface RkContractChangeService {
}
