/*
 * Holds string criteria for a list request on top of the fields inherited from Pagination.
 */
package com.zenrelix.purchase.model.oapurchasednquiry;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString; by default equals and hashCode here
 * leave out the inherited Pagination fields.
 */
@Data
public class OaPurchaseDnquiryListQuery extends Pagination {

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

    private String menuId;
}
