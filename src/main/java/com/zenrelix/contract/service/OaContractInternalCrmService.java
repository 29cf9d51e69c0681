package com.zenrelix.contract.service;

import java.util.Map;

/**
 * 分子公司内部往来合同，由 OA 内部往来合同实现
 */
public interface OaContractInternalCrmService {

    /**
     * 内部往来合同信息
     */
    Map<String, Object> getInfoById(String id);
}
