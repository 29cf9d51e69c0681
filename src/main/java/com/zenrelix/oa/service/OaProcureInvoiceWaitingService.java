/*
 * Declares the contract for OaProcureInvoiceWaitingEntity on top of MyBatis-Plus IService. It
 * offers pagination-driven list methods, one of which also takes a dataType string, plus lookup,
 * delete, create and an id-keyed boolean update. OaProcureInvoiceWaitingDetailEntity rows, whose
 * own service adds nothing to IService, are read through this interface by id, and a workflow
 * status update takes a FlowModel.
 */
package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaProcureInvoiceWaitingDetailEntity;
import com.zenrelix.oa.entity.OaProcureInvoiceWaitingEntity;
import com.zenrelix.oa.model.oaprocureinvoicewaiting.OaProcureInvoiceWaitingPagination;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

/**
 * 直接开票待办
 *
 */
public interface OaProcureInvoiceWaitingService extends IService<OaProcureInvoiceWaitingEntity>{

    /**
     * 列表
     *
     * @param  oaProcureInvoiceWaitingPagination
     * @return
     */
    List<OaProcureInvoiceWaitingEntity> getList(OaProcureInvoiceWaitingPagination oaProcureInvoiceWaitingPagination);

    /**
     * 列表
     *
     * @return
     */
    List<OaProcureInvoiceWaitingEntity> getTypeList(OaProcureInvoiceWaitingPagination oaProcureInvoiceWaitingPagination, String dataType);
    /**
     * 获取信息
     * 
     * @param id
     * @return
     */
    OaProcureInvoiceWaitingEntity getInfo(String id);
    
    /**
     *  删除
     * 
     * @param
     */
    void delete(OaProcureInvoiceWaitingEntity entity);
    
    /**
     *  保存
     * 
     * @param 
     */
    void create(OaProcureInvoiceWaitingEntity oa_procure_invoice_waitingEntity);
    
    /**
     *  更新
     * 
     * @param 
     */
    boolean update(String id, OaProcureInvoiceWaitingEntity oa_procure_invoice_waitingEntity);
    /**
     * Returns the detail rows found by the given id as OaProcureInvoiceWaitingDetailEntity
     * objects.
     */
    List<OaProcureInvoiceWaitingDetailEntity> getOa_procure_invoice_waiting_detailList(String id);
    /**
     * Takes an id, an Integer status and the workflow engine's FlowModel, and reports the outcome
     * as a boolean.
     */
    boolean updateEnableMarkById(String id, Integer status, FlowModel flowModel);
}
