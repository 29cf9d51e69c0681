package com.zenrelix.quotation.model.oasalequotationprofitapply;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 报价毛利申请导出：查询条件加导出字段
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OaSaleQuotationProfitApplyPaginationExportModel extends OaSaleQuotationProfitApplyPagination {
    /** 导出字段，逗号分隔 */
    private String selectKey;
    /** 数据范围 */
    private String dataType;
}
