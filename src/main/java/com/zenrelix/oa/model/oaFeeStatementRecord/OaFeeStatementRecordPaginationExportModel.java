/*
 * Export request that adds a selection key, an export JSON payload, an export type and a fee
 * amount to the inherited paging fields.
 */
package com.zenrelix.oa.model.oaFeeStatementRecord;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

@Data
public class OaFeeStatementRecordPaginationExportModel extends Pagination {
    private String selectKey;
    /*
     * 导出json
     */
    private String json;
    /*
     * 导出类型
     */
    private String dataType;
    /**
     * 手续费
     */
    private String baseFeeAmount;
}
