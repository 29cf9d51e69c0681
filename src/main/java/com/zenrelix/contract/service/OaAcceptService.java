package com.zenrelix.contract.service;

import com.zenrelix.contract.model.rkcontractproject.OaAcceptModel;

/**
 * 项目验收申请，由 OA 验收申请实现
 */
public interface OaAcceptService {

    /**
     * 验收申请信息
     */
    OaAcceptModel getInfoById(String acceptId);
}
