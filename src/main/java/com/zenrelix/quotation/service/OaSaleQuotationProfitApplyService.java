/*
 * Declares the service for quotation profit applications, adding to the inherited MyBatis-Plus
 * CRUD. Callers save and change applications through the form-based methods, look up their detail
 * rows, and pass workflow results back through the status callback that takes a FlowModel.
 */
package com.zenrelix.quotation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.quotation.entity.OaSaleQuotationProfitApplyEntity;
import com.zenrelix.quotation.entity.OaSaleQuotationProfitDetailApplyEntity;
import com.zenrelix.quotation.model.oasalequotationprofitapply.OaSaleQuotationProfitApplyCrForm;
import com.zenrelix.quotation.model.oasalequotationprofitapply.OaSaleQuotationProfitApplyPagination;
import com.zenrelix.quotation.model.oasalequotationprofitapply.OaSaleQuotationProfitApplyUpForm;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

/**
 * 报价单分配利润申请
 */
public interface OaSaleQuotationProfitApplyService extends IService<OaSaleQuotationProfitApplyEntity> {

    /**
     * The pagination object carries both the filter fields and the paging state for this query.
     */
    List<OaSaleQuotationProfitApplyEntity> getList(OaSaleQuotationProfitApplyPagination paginationOaSaleQuotationProfitApply);

    /**
     * 待审批数据
     */
    List<OaSaleQuotationProfitApplyEntity> getTypeList(OaSaleQuotationProfitApplyPagination pagination, String type);


    /**
     * Fetches a single application by its id.
     */
    OaSaleQuotationProfitApplyEntity getInfo(String id);

    /**
     * Takes the whole entity rather than an id.
     */
    void delete(OaSaleQuotationProfitApplyEntity entity);

    /**
     * Saves an entity that the caller has already filled in, unlike createProfitApply, which
     * builds one from a form.
     */
    void create(OaSaleQuotationProfitApplyEntity entity);

    /**
     * The id is passed apart from the entity, and the boolean reports whether the update
     * succeeded.
     */
    boolean update(String id, OaSaleQuotationProfitApplyEntity entity);

    /**
     * Saves a new application from its form, with its attachments, details and profit list row.
     */
    void createProfitApply(OaSaleQuotationProfitApplyCrForm oaSaleQuotationProfitApplyCrForm);

    /**
     * Updates the application and its details from the update form.
     */
    void updateProfitApply(OaSaleQuotationProfitApplyUpForm upForm);

    /**
     * Returns the detail rows linked to the application with this id.
     */
    List<OaSaleQuotationProfitDetailApplyEntity> GetOaSaleQuotationProfitDetailApplyList(String id);

    /**
     * Workflow callback: sets the profit list status from enableMark.
     */
    boolean updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel);

    /**
     * Returns the applications that belong to one quotation, given its id.
     */
    List<OaSaleQuotationProfitApplyEntity> getProfitListByQuotationId(String id);
}
