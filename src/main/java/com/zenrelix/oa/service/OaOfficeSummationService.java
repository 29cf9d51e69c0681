/*
 * Declares the contract for OaOfficeSummationEntity on top of MyBatis-Plus IService. It offers
 * pagination-driven list methods, one of which also takes a dataType string, plus lookup, delete,
 * create and an id-keyed boolean update. OaOfficeSummationDetailEntity rows, which have their own
 * plain IService, are read here by id, and a workflow status update is declared alongside.
 */
package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaOfficeSummationDetailEntity;
import com.zenrelix.oa.entity.OaOfficeSummationEntity;
import com.zenrelix.oa.model.oaofficesummation.OaOfficeSummationPagination;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

public interface OaOfficeSummationService extends IService<OaOfficeSummationEntity>{

    /**
     * 列表
     *
     * @param  oaOfficeSummationPagination
     * @return
     */
    List<OaOfficeSummationEntity> getList(OaOfficeSummationPagination oaOfficeSummationPagination);

    /**
     * 列表
     *
     * @return
     */
    List<OaOfficeSummationEntity> getTypeList(OaOfficeSummationPagination oaOfficeSummationPagination, String dataType);
    /**
     * 信息
     * 
     * @param id
     * @return
     */
    OaOfficeSummationEntity getInfo(String id);
    
    /**
     *  删除
     * 
     * @param
     */
    void delete(OaOfficeSummationEntity entity);
    
    /**
     *  保存
     * 
     * @param 
     */
    void create(OaOfficeSummationEntity oa_office_summationEntity);
    
    /**
     *  更新
     * 
     * @param 
     * @return
     */
    boolean update(String id, OaOfficeSummationEntity oa_office_summationEntity);

    List<OaOfficeSummationDetailEntity> GetOa_office_summation_detailList(String id);
    /**
     * Takes an id, an Integer status and the workflow engine's FlowModel, and reports the outcome
     * as a boolean.
     */
    boolean updateEnableMarkById(String id, Integer status, FlowModel flowModel);
}
