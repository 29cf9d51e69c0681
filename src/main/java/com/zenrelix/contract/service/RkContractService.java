package com.zenrelix.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.entity.RkContractEntity;
import com.zenrelix.contract.model.rkcontract.RkContractUpForm;

import java.util.HashMap;
import java.util.List;

/**
 * 合同
 */
public interface RkContractService extends IService<RkContractEntity> {

    /**
     * 获取信息
     */
    RkContractEntity getInfo(String id);

    /**
     * 公司下该编号的合同
     */
    RkContractEntity getInfoByCode(String contractCode, String companyId);

    /**
     * 编号与名称都相同的合同
     */
    List<RkContractEntity> getListByCodeAndName(String contractCode, String contractName);

    /**
     * 公司下该编号的合同
     */
    List<RkContractEntity> getListByCode(String contractCode, String companyId);

    /**
     * 公司下该名称的合同
     */
    List<RkContractEntity> getListByNameAndCompanyId(String contractName, String companyId);

    /**
     * 更新
     */
    boolean update(String id, RkContractEntity entity);

    /**
     * 按变更表单更新合同及其付款方式、产品、税率、附件、客户，失败时返回带 error 的结果
     */
    HashMap updateContract(String id, RkContractUpForm form);

    /**
     * 作废合同
     */
    void voidedContract(String contractId, String voidedReason, String userId);
}
