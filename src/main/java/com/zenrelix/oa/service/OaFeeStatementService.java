/*
 * Declares the service for fee statements on MyBatis-Plus IService, with paged and
 * dataType-filtered listing, id lookup, create, delete and update of the entity itself. The
 * settlement-record writes take forms instead, OaFeeStatementCrForm to save and
 * OaFeeStatementUpForm to update. updateEnableMarkById pairs an Integer enableMark with a workflow
 * FlowModel and returns a boolean.
 */
package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaFeeStatementEntity;
import com.zenrelix.oa.model.oafeestatement.OaFeeStatementCrForm;
import com.zenrelix.oa.model.oafeestatement.OaFeeStatementPagination;
import com.zenrelix.oa.model.oafeestatement.OaFeeStatementUpForm;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

/**
 * 合同费用结算管理（大）
 */
public interface OaFeeStatementService extends IService<OaFeeStatementEntity> {
    List<OaFeeStatementEntity> getList(OaFeeStatementPagination pagination);

    List<OaFeeStatementEntity> getTypeList(OaFeeStatementPagination pagination, String dataType);

    OaFeeStatementEntity getInfo(String id);

    void delete(OaFeeStatementEntity entity);

    void create(OaFeeStatementEntity entity);

    boolean update(String id, OaFeeStatementEntity entity);

    /**
     * Takes the statement id alongside the create form, and returns nothing.
     */
    void saveSettlementRecord(String id, OaFeeStatementCrForm oaFeeStatementCrForm);

    void updateSettlementRecord(String id, OaFeeStatementUpForm entityUpForm);

    boolean updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel);
}
