/*
 * Combines export options with year and quarter filters, inheriting paging settings from
 * Pagination; Lombok generates the accessors.
 */
package com.zenrelix.oa.model.oaofficesuppliesapplication;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 办公用品申请管理
 */
@Data
public class OaOfficeSuppliesApplicationPaginationExportModel extends Pagination {
    /**
     * 数据导出类型
     */
    private String selectKey;

    /**
     * json数据
     */
    private String json;

    /**
     * 数据类型
     */
    private String dataType;

    /**
     * 申请年度
     */
    private String applyYear;
    /**
     * 申请季度
     */
    private String applyQuarter;

    /**
     * Boxed Integer, so it stays null unless set.
     */
    private Integer isSummation;
}
