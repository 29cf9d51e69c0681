/*
 * Declares the service for contract payment application records, listed and paged through the
 * contract module's RkContractPaymentPagination. Besides CRUD, it reads rows by contract id, by
 * procure id and by contract id without plan, and deletes by contract id. It also previews and
 * imports rows, and savePyament returns a raw HashMap.
 */
package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.model.rkcontractpayment.ContractPaymentImportReturnVO;
import com.zenrelix.contract.model.rkcontractpayment.ContractPaymentImportVO;
import com.zenrelix.contract.model.rkcontractpayment.RkContractPaymentPagination;
import com.zenrelix.oa.entity.OaContractPaymentApplyEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 合同付款节点关联流程
 */
public interface OaContractPaymentApplyService extends IService<OaContractPaymentApplyEntity> {
    List<OaContractPaymentApplyEntity> getList(RkContractPaymentPagination pagination);

    List<OaContractPaymentApplyEntity> getTypeList(RkContractPaymentPagination pagination, String dataType);

    OaContractPaymentApplyEntity getInfo(String id);

    void delete(OaContractPaymentApplyEntity entity);

    void create(OaContractPaymentApplyEntity entity);

    boolean update(String id, OaContractPaymentApplyEntity entity);

    void deleteByContractId(String contractId);

    List<OaContractPaymentApplyEntity> getListByContractId(String contractId);

    List<OaContractPaymentApplyEntity> getListByProcureId(String procureId);

    List<OaContractPaymentApplyEntity> getListByContractIdNotPlan(String contractId);

    /**
     * Accepts untyped Object rows and a sample Object and returns a string-keyed map. importData,
     * by contrast, takes typed ContractPaymentImportVO rows and returns an import result VO.
     */
    Map<String, Object> importPreview(List<Object> list, Object sample);

    ContractPaymentImportReturnVO importData(List<ContractPaymentImportVO> list);

    HashMap savePyament(OaContractPaymentApplyEntity entity);
}
