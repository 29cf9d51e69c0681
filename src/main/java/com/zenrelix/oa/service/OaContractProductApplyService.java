/*
 * Declares the service for contract product application records, paged through the contract
 * module's RkContractProductPagination. Besides id-based CRUD, it lists rows by contract id or by
 * product id and deletes by contract id. It imports typed ContractProductImportVO rows and returns
 * a ContractProductImportReturnVO.
 */
package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.model.rkcontractproduct.ContractProductImportReturnVO;
import com.zenrelix.contract.model.rkcontractproduct.ContractProductImportVO;
import com.zenrelix.contract.model.rkcontractproduct.RkContractProductPagination;
import com.zenrelix.oa.entity.OaContractProductApplyEntity;

import java.util.List;

/**
 * 合同产品关联
 */
public interface OaContractProductApplyService extends IService<OaContractProductApplyEntity> {
    List<OaContractProductApplyEntity> getList(RkContractProductPagination pagination);

    List<OaContractProductApplyEntity> getTypeList(RkContractProductPagination pagination, String dataType);

    List<OaContractProductApplyEntity> getListByContractId(String contractId);

    List<OaContractProductApplyEntity> getListByProductId(String productId);

    OaContractProductApplyEntity getInfo(String id);

    void delete(OaContractProductApplyEntity entity);

    void create(OaContractProductApplyEntity entity);

    /**
     * Keyed by contract id rather than by a record id, and returns nothing.
     */
    void deleteByContractId(String contractId);

    boolean update(String id, OaContractProductApplyEntity entity);

    ContractProductImportReturnVO importData(List<ContractProductImportVO> list);
}
