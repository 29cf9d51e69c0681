/*
 * Query parameters for listing fee statements, adding filters by customer, company lists,
 * statement type, creation time and menu to the inherited paging fields.
 */
package com.zenrelix.oa.model.oafeestatement;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class OaFeeStatementPagination extends Pagination {

    private String customer;
    private String bCompany;
    private String statementType;
    private List<String> companyIdList;
    private List<String> salerCompanyIdList;
    private List<Date> createTime;
    private String menuId;
}
