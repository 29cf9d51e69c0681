/*
 * Holds the parameters for paging or exporting property borrow records, extending Pagination;
 * Lombok's @Data generates the accessors.
 */
package com.zenrelix.oa.model.oapropetyborrow;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class OaPropetyBorrowPaginationExportModel extends Pagination {

    /**
     * 查询键
     */
    private String selectKey;

    /**
     * 查询数组
     */
    private String json;

    /**
     * 数据模式
     */
    private String dataType;

    private String applyId;

    /**
     * Borrow date filter, kept as a list of strings.
     */
    private List<String> borrowDate;

    private String propertyCategory;

}
