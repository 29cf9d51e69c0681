package com.zenrelix.contract.service;

/**
 * 合同删除记录
 */
public interface RkContractDelService {
}
