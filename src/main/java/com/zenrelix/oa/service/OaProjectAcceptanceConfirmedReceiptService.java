/*
 * Declares the contract for OaProjectAcceptanceConfirmedReceiptEntity on top of MyBatis-Plus
 * IService. It offers pagination-driven list methods, one of which also takes a dataType string,
 * plus lookup, delete, create, an id-keyed boolean update, a workflow status update and two
 * project-keyed queries. Those queries share their names with OaProjectAcceptApplyService's, but
 * getByProjectId here yields String values instead of entities.
 */
package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaProjectAcceptanceConfirmedReceiptEntity;
import com.zenrelix.oa.model.oaProjectAcceptanceConfirmedReceipt.OaProjectAcceptanceConfirmedReceiptPagination;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

public interface OaProjectAcceptanceConfirmedReceiptService extends IService<OaProjectAcceptanceConfirmedReceiptEntity>{

    /**
     * 列表
     *
     * @param  oaProjectAcceptanceConfirmedReceiptPagination
     * @return
     */
    List<OaProjectAcceptanceConfirmedReceiptEntity> getList(OaProjectAcceptanceConfirmedReceiptPagination oaProjectAcceptanceConfirmedReceiptPagination);

    /**
     * 列表
     *
     * @return
     */
    List<OaProjectAcceptanceConfirmedReceiptEntity> getTypeList(OaProjectAcceptanceConfirmedReceiptPagination oaProjectAcceptanceConfirmedReceiptPagination, String dataType);
    /**
     * 获取信息
     * 
     * @param id
     * @return
     */
    OaProjectAcceptanceConfirmedReceiptEntity getInfo(String id);
    
    /**
     *  删除
     * 
     * @param
     */
    void delete(OaProjectAcceptanceConfirmedReceiptEntity entity);
    
    /**
     *  保存
     * 
     * @param 
     */
    void create(OaProjectAcceptanceConfirmedReceiptEntity oa_projectAcceptanceConfirmedReceiptEntity);
    
    /**
     *  更新
     * 
     * @param 
     */
    boolean update(String id, OaProjectAcceptanceConfirmedReceiptEntity oa_projectAcceptanceConfirmedReceiptEntity);
    /**
     * Takes an id, an Integer status and the workflow engine's FlowModel, and reports the outcome
     * as a boolean. The status is boxed, so a null can reach the implementation.
     */
    boolean updateEnableMarkById(String id, Integer status, FlowModel flowModel);

    /**
     * 按项目ID获取
     * @param projectId 项目ID
     * @return ID列表
     */
    List<String> getByProjectId(String projectId);

    /**
     * Counts by project id as a long, matching the count method of OaProjectAcceptApplyService,
     * while the getByProjectId just above returns a list of String values.
     */
    long countByProjectId(String projectId);
}
