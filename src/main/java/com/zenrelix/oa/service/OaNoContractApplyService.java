package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.common.exception.DataException;
import com.zenrelix.oa.entity.OaNoContractApplyEntity;
import com.zenrelix.oa.model.oanocontractapply.OaNoContractApplyCrForm;
import com.zenrelix.oa.model.oanocontractapply.OaNoContractApplyPagination;
import com.zenrelix.oa.model.oanocontractapply.OaNoContractApplyUpForm;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

/**
 * Has two write paths. create and update take the entity. insertContractApply and
 * editContractApply take the form models and may throw DataException.
 */
public interface OaNoContractApplyService extends IService<OaNoContractApplyEntity>{

    /**
     * 列表
     *
     * @param oaNoContractApplyPagination
     * @return
     */
    List<OaNoContractApplyEntity> getList(OaNoContractApplyPagination oaNoContractApplyPagination);

    /**
     * 列表
     *
     * @return
     */
    List<OaNoContractApplyEntity> getTypeList(OaNoContractApplyPagination oaNoContractApplyPagination, String dataType);
    /**
     * 信息
     * 
     * @param id
     * @return
     */
    OaNoContractApplyEntity getInfo(String id);
    
    /**
     *  删除
     * 
     * @param entity
     */
    void delete(OaNoContractApplyEntity entity);
    
    /**
     *  创建 Oa_no_contract_apply
     * 
     * @param oaNoContractApplyEntity OaNoContractApplyEntity
     */
    void create(OaNoContractApplyEntity oaNoContractApplyEntity);
    
    /**
     *  更新 Oa_no_contract_apply
     * 
     * @param id String
     * @return boolean
     */
    boolean update(String id, OaNoContractApplyEntity oaNoContractApplyEntity);

    /**
     * Form-based create. Callers must handle DataException, which the entity-based create does not
     * declare.
     */
    void insertContractApply(OaNoContractApplyCrForm oaNoContractApplyCrForm) throws DataException;

    /**
     * Form-based counterpart of update. It declares DataException, which update does not.
     */
    void editContractApply(OaNoContractApplyUpForm oaNoContractApplyUpForm) throws DataException;

    /**
     * 审核修改状态
     *
     * @param id 流程id
     * @param status  状态
     * @param flowModel 流程参数
     * @return
     */
    boolean updateEnableMarkById(String id, Integer status, FlowModel flowModel);

    /**
     * Takes the business type and the record id. It declares DataException, so a failure reaches the
     * caller as a checked exception.
     */
    void generateCode(String type, String id) throws DataException;
}
