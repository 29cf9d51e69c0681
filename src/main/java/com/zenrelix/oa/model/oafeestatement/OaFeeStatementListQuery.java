/*
 * Filter values for listing fee statements, with paging settings inherited from Pagination.
 */
package com.zenrelix.oa.model.oafeestatement;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * Lombok generates the getters and setters for these filter fields.
 */
@Data
public class OaFeeStatementListQuery  extends Pagination {
    private String customer;
    private String bCompany;
    private String statementType;
    private String menuId;
}
