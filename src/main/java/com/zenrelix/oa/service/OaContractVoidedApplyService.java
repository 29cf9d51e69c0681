/*
 * Declares the service for contract voided application records, with no paged listing of its own.
 * It offers id lookup, create, delete and update, rows and a long count by contract id, and
 * updateEnableMarkById, which may throw Jackson's JsonProcessingException.
 */
package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaContractVoidedApplyEntity;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.util.List;

public interface OaContractVoidedApplyService extends IService<OaContractVoidedApplyEntity> {


    OaContractVoidedApplyEntity getInfo(String id);

    void delete(OaContractVoidedApplyEntity entity);

    void create(OaContractVoidedApplyEntity entity);

    boolean update(String id, OaContractVoidedApplyEntity entity);

    boolean updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel) throws JsonProcessingException;

    List<OaContractVoidedApplyEntity> getByContractId(String contractId);

    long countByContractId(String contractId);
}
