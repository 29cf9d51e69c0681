/*
 * Carries the filters for listing office supplies applications on top of the paging settings
 * inherited from Pagination, with accessors generated by Lombok's @Data.
 */
package com.zenrelix.oa.model.oaofficesuppliesapplication;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 办公用品申请管理
 */
@Data
public class OaOfficeSuppliesApplicationPagination extends Pagination {

    /**
     * 申请年度
     */
    private String applyYear;

    /**
     * 申请季度
     */
    private String applyQuarter;

    /**
     * Boxed Integer, so it stays null unless a value is set.
     */
    private Integer isSummation;

    /**
     * 有效标志
     */
    private Integer enableMark;

    private String menuId;

    /**
     * 申请类型
     */
    private String applyType;

    /**
     * 查询仓库类型
     */
    private String warehouseType;
}
