package com.zenrelix.oa.model.oasaleinvoice;

import lombok.Data;

/**
 * 销售开票导出条件
 */
@Data
public class OaSaleInvoicePaginationExportModel extends OaSaleInvoicePagination {

    /** 导出字段 */
    private String selectKey;
    /** 列表配置信息 */
    private String json;
    /** 导出范围 */
    private String dataType;
}
