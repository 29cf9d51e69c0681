/*
 * Export request that reuses the list filters and adds an owning-company filter on top of the
 * inherited paging fields.
 */
package com.zenrelix.hrms.model.hrmsmanagersignapplication;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * By default Lombok builds equals and hashCode here from this class's own fields only, leaving out
 * the inherited Pagination fields.
 */
@Data
public class HrmsManagerSignApplicationPaginationExportModel extends Pagination {
    private String selectKey;
    private String json;
    private String dataType;

    /**
     * 用印类别
     */
    private String oaType;

    /**
     * 申请主题
     */
    private String applicationTitle;

    /**
     * 申请理由
     */
    private String applicationReason;

    /**
     * 归属公司
     */
    private String belongCompany;
}
