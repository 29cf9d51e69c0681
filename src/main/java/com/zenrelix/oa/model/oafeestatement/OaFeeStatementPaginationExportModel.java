/*
 * Export request for fee statements: the inherited paging fields plus a function key, the export
 * field JSON, an all-or-selected flag and the listing filters.
 */
package com.zenrelix.oa.model.oafeestatement;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class OaFeeStatementPaginationExportModel extends Pagination {
    /**
     * 功能主键
     */
    private String selectKey;
    /**
     * 导出字段
     */
    private String json;
    /**
     * 全部为0 选中为1
     */
    private String dataType;

    private String customer;
    private String bCompany;
    private String statementType;
    private String menuId;
    private List<Date> createTime;

}
