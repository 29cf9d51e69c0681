/*
 * Holds an export request's parameters, with selectKey, json and dataType, plus paging from
 * Pagination and accessors from @Data.
 */
package com.zenrelix.purchase.model.oapurchasednquiry;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 销售询价单
 *
 */
@Data
public class OaPurchaseDnquiryPaginationExportModel extends Pagination {
    private String selectKey;
    private String json;
    private String dataType;
    /**
     * These ten filters match the first ten fields of OaPurchaseDnquiryPagination, without its
     * list filters or menuId.
     */
    private String projectId;
    private String formId;
    private String customerName;
    private String industryType;
    private String areaType;
    private String companyId;
    private String salerName;
    private String procureCode;
    private String supplierName;
    private String buyerId;
}
