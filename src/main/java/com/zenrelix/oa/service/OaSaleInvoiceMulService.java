/*
 * MyBatis-Plus service contract for invoice contract rows, adding lookups by parent invoice-detail
 * id or by invoice id, and deletion by parent id.
 */
package com.zenrelix.oa.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.zenrelix.oa.entity.OaSaleInvoiceMulEntity;

import java.util.List;

/**
 * 发票合同类
 *
 */
public interface OaSaleInvoiceMulService extends IService<OaSaleInvoiceMulEntity> {

    /**
     * 根据invoice_detail的id查询
     *
     * @param parentId
     * @return
     */
    List<OaSaleInvoiceMulEntity> getListByParentId(String parentId);

    /**
     * Keyed by invoice id, unlike getListByParentId, which takes an invoice_detail id.
     */
    List<OaSaleInvoiceMulEntity> getListByInvoiceId(String invoiceId);

    boolean deleteByParentId(String parentId);
}
