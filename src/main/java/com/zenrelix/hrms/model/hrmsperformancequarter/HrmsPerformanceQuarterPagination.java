/*
 * Holds the filters for a paged query of quarterly assessment records (year, quarter, a list of
 * application-time strings and a menu ID), added to the paging fields it inherits from Pagination.
 */
package com.zenrelix.hrms.model.hrmsperformancequarter;

import com.zenrelix.common.base.Pagination;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

/**
 * Lombok's generated equals and hashCode use only these four fields, because callSuper defaults to
 * false, so two queries differing only in inherited paging values compare equal.
 */
@Data
public class HrmsPerformanceQuarterPagination extends Pagination {

    /**
     * 考核年份
     */
    @Getter
    @Setter
    private String applyYear;

    /**
     * 考核季度
     */
    @Getter
    @Setter
    private String applyQuarter;
    /**
     * 申请时间
     */
    @Getter
    @Setter
    private List<String> creatorTime;

    /**
     * 所属菜单ID
     */
    @Getter
    @Setter
    private String menuId;

}
