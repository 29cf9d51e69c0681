/*
 * Holds the filter values for a paged list request over the same leave-to-salary records.
 */
package com.zenrelix.hrms.model.hrmsperformanceapcbtxjsal;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * Every filter here is a String, including time0A, which is an Integer count in the info object.
 */
@Data
public class HrmsPerformanceApCbTxjSalListQuery extends Pagination {
    /**
     * 创建时间
     */
    private String cdate;

    /**
     * 用户ID
     */
    private String applyUserId;

    /**
     * 单号
     */
    private String spNum;
    /**第一课*/
    private String time0A;
    private String menuId;
}
