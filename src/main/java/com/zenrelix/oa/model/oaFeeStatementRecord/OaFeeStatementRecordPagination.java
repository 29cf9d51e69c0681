/*
 * Paging parameters from Pagination plus a fee amount and menu id filter, both kept as strings,
 * with accessors generated by Lombok.
 */
package com.zenrelix.oa.model.oaFeeStatementRecord;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

@Data
public class OaFeeStatementRecordPagination extends Pagination {
    /**
     * 手续费
     */
    private String baseFeeAmount;

    /**
     * 所属菜单id
     */
    private String menuId;

}
