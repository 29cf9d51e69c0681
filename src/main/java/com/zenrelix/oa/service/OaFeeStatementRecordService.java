/*
 * Declares the service for fee statement record rows on MyBatis-Plus IService. Reads go through
 * pagination, an id, a contract id or a statement id. Writes take dedicated forms,
 * OaFeeStatementRecordCrForm for create and OaFeeStatementRecordUpForm for update, and neither
 * returns a result. Bulk deletes are keyed by contract id or by statement id.
 */
package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaFeeStatementRecordEntity;
import com.zenrelix.oa.model.oaFeeStatementRecord.OaFeeStatementRecordCrForm;
import com.zenrelix.oa.model.oaFeeStatementRecord.OaFeeStatementRecordPagination;
import com.zenrelix.oa.model.oaFeeStatementRecord.OaFeeStatementRecordUpForm;

import java.util.List;

/**
 * 合同费用结算关联（中）
 */
public interface OaFeeStatementRecordService extends IService<OaFeeStatementRecordEntity> {
    List<OaFeeStatementRecordEntity> getList(OaFeeStatementRecordPagination pagination);

    List<OaFeeStatementRecordEntity> getTypeList(OaFeeStatementRecordPagination pagination, String dataType);

    OaFeeStatementRecordEntity getInfo(String id);

    void delete(OaFeeStatementRecordEntity entity);

    void create(OaFeeStatementRecordCrForm entity);

    void update(String id, OaFeeStatementRecordUpForm entity);

    List<OaFeeStatementRecordEntity> getInfoByContractId(String contractId);

    List<OaFeeStatementRecordEntity> getInfoByStatementId(String statementId);

    void deleteByContractId(String contractId);

    void deleteByStatementId(String statementId);
}
