/*
 * Holds the same buy-back filters as the paging query, plus export settings: a selected-column
 * key, JSON main data and the query type used when exporting all data.
 */
package com.zenrelix.oa.model.oacomputerbuyback;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class OaComputerBuyBackPaginationExportModel extends Pagination {
    /**
     * 导出选择列KEY
     */
    private String selectKey;
    /**
     * 导出数据主数据
     */
    private String json;
    /**
     * 导出所有数据查询的类型
     */
    private String dataType;
    /**
     * 申请日期
     */
    private List<String> applyDate;
    /**
     * 批次编号
     */
    private String buyBackCode;
    /**
     * 编号
     */
    private String propetyCode;
}
