package com.zenrelix.contract.service;

/**
 * 合同发货记录
 */
public interface RkContractSendRecordService {
}
