/*
 * Declares the service for contract tax application records, paged through the contract module's
 * RkContractTaxPagination. It has id-based CRUD, deletion by contract id, and list lookups by
 * contract id or by procure id.
 */
package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.contract.model.rkcontracttax.RkContractTaxPagination;
import com.zenrelix.oa.entity.OaContractTaxApplyEntity;

import java.util.List;

public interface OaContractTaxApplyService extends IService<OaContractTaxApplyEntity> {

    List<OaContractTaxApplyEntity> getList(RkContractTaxPagination pagination);

    List<OaContractTaxApplyEntity> getTypeList(RkContractTaxPagination taxPagination, String dataType);

    OaContractTaxApplyEntity getInfo(String id);

    void delete(OaContractTaxApplyEntity entity);

    /**
     * Returns nothing, so callers get no count or flag back from the delete.
     */
    void deleteByContractId(String contractId);

    void create(OaContractTaxApplyEntity entity);

    boolean update(String id, OaContractTaxApplyEntity entity);

    /**
     * Lists the tax applications of one contract.
     */
    List<OaContractTaxApplyEntity> listByContractId(String contractId);

    /**
     * Lists the tax applications of one procurement.
     */
    List<OaContractTaxApplyEntity> listByProcureId(String procureId);
}
