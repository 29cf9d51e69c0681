/*
 * Carries filter values for a list query, plus whatever it inherits from Pagination; @Data adds
 * their accessors.
 */
package com.zenrelix.quotation.model.oasalequotation;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class OaSaleQuotationListQuery extends Pagination {
    private String quotationUser;
    private List<String> quotationDate;
    private String opportunityId;
    private String menuId;
}
