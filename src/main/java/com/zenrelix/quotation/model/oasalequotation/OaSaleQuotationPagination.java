/*
 * Query criteria for listing sale quotations page by page, adding filters for quoting user,
 * quotation dates, project, menu, product, quotation type, customer and specific quotation ids to
 * the shared Pagination fields.
 */
package com.zenrelix.quotation.model.oasalequotation;

import com.zenrelix.common.base.Pagination;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

/**
 * Lombok generates accessors, equals, hashCode and toString for the fields declared here.
 */
@Data
public class OaSaleQuotationPagination extends Pagination {
    //报价人
    private String quotationUser;
    //报价日期
    private List<String> quotationDate;
    //项目
    private String opportunityId;
    //菜单ID
    private String menuId;
    /**
     * 项目名称
     */
    @JsonProperty("opportunityName")
    private String opportunityName;
    /**
     * 报价类型
     */
    @JsonProperty("productType")
    private String productType;
    /**
     * 产品
     */
    @JsonProperty("productId")
    private String productId;
    /**
     * 客户名称
     */
    @JsonProperty("customerId")
    private String customerId;
    //报价IDS
    private List<String> quotationIds;
}
