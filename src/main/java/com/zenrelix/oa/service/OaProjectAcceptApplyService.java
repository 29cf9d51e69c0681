/*
 * Declares the contract for OaProjectAcceptApplyEntity on top of MyBatis-Plus IService. Besides
 * entity-level lookup, delete, create and update, it offers two saveAcceptApply overloads: one
 * takes an OaProjectAcceptApplyCrForm, and the other takes an id plus an
 * OaProjectAcceptApplyUpForm. It also declares a workflow status update and two project-keyed
 * queries. Unlike the neighbouring receipt service, it has no pagination list method.
 */
package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaProjectAcceptApplyEntity;
import com.zenrelix.oa.model.oaprojectacceptapply.OaProjectAcceptApplyCrForm;
import com.zenrelix.oa.model.oaprojectacceptapply.OaProjectAcceptApplyUpForm;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

public interface OaProjectAcceptApplyService extends IService<OaProjectAcceptApplyEntity>{

    /**
     * 获取信息
     * 
     * @param id
     * @return
     */
    OaProjectAcceptApplyEntity getInfo(String id);
    
    /**
     *  删除
     * 
     * @param
     */
    void delete(OaProjectAcceptApplyEntity entity);
    
    /**
     *  保存
     * 
     * @param 
     */
    void create(OaProjectAcceptApplyEntity oa_project_accept_applyEntity);
    
    /**
     *  更新
     * 
     * @param 
     */
    boolean update(String id, OaProjectAcceptApplyEntity oa_project_accept_applyEntity);

    /**
     *  保存
     * 
     * @param
     */
    void saveAcceptApply(OaProjectAcceptApplyCrForm form);

    /**
     *  更新
     *
     * @param
     */
    void saveAcceptApply(String id, OaProjectAcceptApplyUpForm form);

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
     * Returns full entities for a project id, whereas OaProjectAcceptanceConfirmedReceiptService's
     * method of the same name returns only String values.
     */
    List<OaProjectAcceptApplyEntity> getByProjectId(String projectId);

    /**
     * Counts rows for a project id as a long, without loading the entities that getByProjectId
     * returns.
     */
    long countByProjectId(String projectId);
}
