/*
 * Holds the filter criteria for a paged query, with paging fields inherited from Pagination and
 * getters, setters, equals, hashCode and toString generated by Lombok's @Data.
 */
package com.zenrelix.purchase.model.oapurchasednquiry;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * 销售询价单
 *
 */
@Data
public class OaPurchaseDnquiryPagination extends Pagination{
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
    private String creatorUserId;
    private String chooseSupplier;
    private String chooseResultsSupplier;
    private String chooseSupplierPrice;
    /**
     * These three lists take several values each, where every field above takes a single string.
     */
    private List<String> creatorTime;
    private List<String> companyIdList;
    private List<Integer> enableMarkList;
    private String menuId;
}
