package com.zenrelix.contract.service;

/**
 * 采购变更
 */
public interface RkProcureChangeService {
}
