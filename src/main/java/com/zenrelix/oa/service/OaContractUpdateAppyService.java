/*
 * Declares the service for contract update application records, paged through
 * RkContractVerifyPagination, with a further list query that takes
 * RkContractCollectionRecordPagination instead. Besides id-based CRUD and an update through
 * RkContractVerifyUpForm, it looks rows up by code, by code and company id, and by contract id,
 * and counts rows per contract. updateEnableMarkById can throw Jackson's JsonProcessingException
 * and execute can throw DataException, so callers of either must handle a checked exception.
 */
package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.contract.model.rkContractVerify.RkContractVerifyPagination;
import com.zenrelix.contract.model.rkContractVerify.RkContractVerifyUpForm;
import com.zenrelix.contract.model.rkcontractcollectionrecord.RkContractCollectionRecordPagination;
import com.zenrelix.oa.entity.OaContractUpdateApplyEntity;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.util.HashMap;
import java.util.List;

public interface OaContractUpdateAppyService extends IService<OaContractUpdateApplyEntity> {
    List<OaContractUpdateApplyEntity> getList(RkContractVerifyPagination pagination);

    List<OaContractUpdateApplyEntity> getTypeList(RkContractVerifyPagination pagination, String dataType);

    List<OaContractUpdateApplyEntity>getListBy(RkContractCollectionRecordPagination pagination);
    OaContractUpdateApplyEntity getInfo(String id);

    void delete(OaContractUpdateApplyEntity entity);

    void create(OaContractUpdateApplyEntity entity);

    boolean update(String id, OaContractUpdateApplyEntity entity);

    boolean updateForm(String id, RkContractVerifyUpForm rkContractVerifyUpForm);

    List<OaContractUpdateApplyEntity> getListByCode(String code);

    /**
     * Overload of getListByCode that also matches the company id.
     */
    List<OaContractUpdateApplyEntity> getListByCode(String code,String companyId);

    boolean updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel) throws JsonProcessingException;

    /**
     * Takes only a record id and returns a raw HashMap.
     */
    HashMap execute(String id) throws DataException;

    List<OaContractUpdateApplyEntity> getByContractId(String contractId);

    long countByContractId(String contractId);
}
