/*
 * Export request parameters: inherited paging fields, a key-and-keyword selector, an
 * advanced-query JSON string, the export data type and the same three filters as the list query.
 */
package com.zenrelix.oa.model.oafmsallocationform;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * The inherited Pagination fields are left out of the generated equals and hashCode.
 */
@Data
public class OaFmsAllocationFormPaginationExportModel extends Pagination {
    /**
     * 关键字段以及关键字
     */
    private String selectKey;
    /**
     * 高级查询
     */
    private String json;
    /**
     * 列表导出数据类型
     */
    private String dataType;

    /**
     * 申请事由
     */
    private String applicationReason;

    /**
     * 申请公司
     */
    private String applyCompany;

    /**
     * 申请标题
     */
    private String applyTitle;
}
