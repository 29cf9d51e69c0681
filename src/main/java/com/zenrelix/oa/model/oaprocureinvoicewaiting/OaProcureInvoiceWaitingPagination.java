/*
 * Carries paging settings inherited from Pagination plus optional filters for applicant,
 * application time, title, procurement number, supplier, bill number and menu ID.
 */
package com.zenrelix.oa.model.oaprocureinvoicewaiting;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * Lombok generates accessors, equals and hashCode from these fields only, so two queries with
 * different inherited paging values still compare equal.
 */
@Data
public class OaProcureInvoiceWaitingPagination extends Pagination{
    /**
     * 申请人员
     */
    private String creatorUserId;
    /**
     * 申请时间
     */
    private List<String> creatorTime;
    /**
     * 标题内容
     */
    private String description;
    /**
     * 采购单号
     */
    private String procureCode;
    /**
     * 供应商名称
     */
    private String supplierName;
    /**
     * 账单号码
     */
    private String billNumber;
    /**
     * 菜单ID
     */
    private String menuId;
}
