package com.zenrelix.contract.service;

/**
 * 合同回款记录
 */
public interface RkContractCollectionRecordService {
}
