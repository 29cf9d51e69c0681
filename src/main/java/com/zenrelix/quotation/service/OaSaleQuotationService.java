package com.zenrelix.quotation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.quotation.entity.OaSaleQuotationEntity;
import com.zenrelix.quotation.entity.OaSaleQuotationModuleEntity;
import com.zenrelix.quotation.entity.OaSaleQuotationProductEntity;
import com.zenrelix.quotation.entity.SaleQuotationTemplateModuleEntity;
import com.zenrelix.quotation.model.oasalequotation.OaSaleQuotationPagination;
import com.zenrelix.quotation.model.oasalequotation.OaSaleQuotationUpForm;
import com.zenrelix.workflow.engine.model.flowengine.FlowModel;

import java.util.List;

/**
 * 报价单信息
 */
public interface OaSaleQuotationService extends IService<OaSaleQuotationEntity> {

    List<OaSaleQuotationEntity> getList(OaSaleQuotationPagination paginationOaSaleQuotation);

    List<OaSaleQuotationEntity> getTypeList(OaSaleQuotationPagination pagination, String type);

    OaSaleQuotationEntity getInfo(String id);

    List<OaSaleQuotationEntity> getListByOpportunity(String id);

    List<OaSaleQuotationEntity> getListByProfitApplyEntity(String id);

    void delete(OaSaleQuotationEntity oaSaleQuotationEntity);

    /**
     * Deletes the quotation with its module and product rows.
     */
    public void deleteSubTable(OaSaleQuotationEntity oaSaleQuotationEntity);

    void create(OaSaleQuotationEntity oaSaleQuotationEntity);

    boolean update(String id, OaSaleQuotationEntity oaSaleQuotationEntity);

    List<OaSaleQuotationModuleEntity> GetOaSaleQuotationModuleList(String id);

    List<OaSaleQuotationProductEntity> getOaSaleProductQuotationList(String id);

    boolean updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel);

    /**
     * Updates the quotation, its module and product rows and its sale quotation from the form.
     */
    boolean updateSubData(OaSaleQuotationEntity quotationEntity, OaSaleQuotationUpForm upForm);

    /**
     * Quotations that have a product row of this product, or null when there is none.
     */
    List<OaSaleQuotationEntity> getListByProductId(String productId);

    /**
     * The modules of the given quotation templates.
     */
    List<SaleQuotationTemplateModuleEntity> getListByTemplateId(List<String> templateIds);
}
