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

    List<OaSaleQuotationProfitApplyEntity> getList(OaSaleQuotationProfitApplyPagination paginationOaSaleQuotationProfitApply);

    /**
     * 待审批数据
     */
    List<OaSaleQuotationProfitApplyEntity> getTypeList(OaSaleQuotationProfitApplyPagination pagination, String type);


    OaSaleQuotationProfitApplyEntity getInfo(String id);

    void delete(OaSaleQuotationProfitApplyEntity entity);

    void create(OaSaleQuotationProfitApplyEntity entity);

    boolean update(String id, OaSaleQuotationProfitApplyEntity entity);

    /**
     * Builds the application from its create form, while create takes an entity that is already
     * built.
     */
    void createProfitApply(OaSaleQuotationProfitApplyCrForm oaSaleQuotationProfitApplyEntity);

    /**
     * Works from the update form, whereas update takes an id and an entity.
     */
    void updateProfitApply(OaSaleQuotationProfitApplyUpForm upForm);

    List<OaSaleQuotationProfitDetailApplyEntity> GetOaSaleQuotationProfitDetailApplyList(String id);

    /**
     * Unlike update, this takes the workflow model along with the new enable mark.
     */
    boolean updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel);

    List<OaSaleQuotationProfitApplyEntity> getProfitListByQuotationId(String id);
}
