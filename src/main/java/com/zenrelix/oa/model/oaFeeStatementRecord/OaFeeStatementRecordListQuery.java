/*
 * Query parameters for listing fee statement records: two filters on top of the inherited
 * Pagination fields.
 */
package com.zenrelix.oa.model.oaFeeStatementRecord;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 *
 * 费用结算记录列表查询实体
 *
 */
@Data
public class OaFeeStatementRecordListQuery extends Pagination {
    private String baseFeeAmount;
    private String menuId;
}
