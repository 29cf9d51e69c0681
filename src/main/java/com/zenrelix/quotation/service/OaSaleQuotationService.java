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
     * Acts on the child tables of a quotation, separately from delete above.
     */
    public void deleteSubTable(OaSaleQuotationEntity oaSaleQuotationEntity);

    void create(OaSaleQuotationEntity oaSaleQuotationEntity);

    boolean update(String id, OaSaleQuotationEntity oaSaleQuotationEntity);

    List<OaSaleQuotationModuleEntity> GetOaSaleQuotationModuleList(String id);

    List<OaSaleQuotationProductEntity> getOaSaleProductQuotationList(String id);

    boolean updateEnableMarkById(String id, Integer enableMark, FlowModel flowModel);

    /**
     * Takes both the stored quotation and the update form, whereas update takes an id and an
     * entity.
     */
    boolean updateSubData(OaSaleQuotationEntity quotationEntity, OaSaleQuotationUpForm upForm);

    /**
     * Returns quotations, whereas the product service's method of the same name returns product
     * rows.
     */
    List<OaSaleQuotationEntity> getListByProductId(String productId);

    /**
     * Takes a list of template ids rather than a single one, unlike the other lookups here.
     */
    List<SaleQuotationTemplateModuleEntity> getListByTemplateId(List<String> templateIds);
}
