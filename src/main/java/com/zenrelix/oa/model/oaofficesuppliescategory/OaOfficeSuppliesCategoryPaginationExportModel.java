/*
 * Holds paging settings plus the chosen fields, a JSON filter, a data type and a name filter for
 * exporting office supplies.
 */
package com.zenrelix.oa.model.oaofficesuppliescategory;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * Lombok generates accessors for the four fields declared here, while the paging fields come from
 * Pagination.
 */
@Data
public class OaOfficeSuppliesCategoryPaginationExportModel extends Pagination {
    /**
     *  选择的字段
     */
    private String selectKey;
    /**
     *  筛选 JSON 条件
     */
    private String json;
    /**
     *  数据类型
     */
    private String dataType;

    /**
     *  办公用品名称
     */
    private String officeName;
}
