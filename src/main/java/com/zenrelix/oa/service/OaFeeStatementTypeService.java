/*
 * Declares the service for fee statement type rows on MyBatis-Plus IService, with paged and
 * dataType-filtered listing, id lookup and delete on the entity. Create and update take
 * OaFeeStatementTypeCrForm and OaFeeStatementTypeUpForm instead of the entity. Rows are listed and
 * bulk-deleted by contract id, or by a statement id together with a choseType string.
 */
package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaFeeStatementTypeEntity;
import com.zenrelix.oa.model.oafeestatementtype.OaFeeStatementTypeCrForm;
import com.zenrelix.oa.model.oafeestatementtype.OaFeeStatementTypePagination;
import com.zenrelix.oa.model.oafeestatementtype.OaFeeStatementTypeUpForm;

import java.util.List;

/**
 * 合同费用结算关联（小大）
 */
public interface OaFeeStatementTypeService extends IService<OaFeeStatementTypeEntity> {
    List<OaFeeStatementTypeEntity> getList(OaFeeStatementTypePagination pagination);

    List<OaFeeStatementTypeEntity> getTypeList(OaFeeStatementTypePagination pagination, String dataType);

    OaFeeStatementTypeEntity getInfo(String id);

    void delete(OaFeeStatementTypeEntity entity);

    void create(OaFeeStatementTypeCrForm entity);

    void update(String id, OaFeeStatementTypeUpForm entityUpForm);

    List<OaFeeStatementTypeEntity> getListByContractId(String contractId);

    /**
     * Needs both a statement id and a choseType.
     */
    List<OaFeeStatementTypeEntity> getListByStatementId(String statementId, String choseType);

    void deleteByContractId(String contractId);

    /**
     * Takes the same statement id and choseType pair as getListByStatementId, but returns nothing.
     */
    void deleteByStatementId(String statementId, String choseType);
}
