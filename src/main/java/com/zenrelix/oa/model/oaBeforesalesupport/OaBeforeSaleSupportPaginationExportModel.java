/*
 * Export request that repeats the list query's filters and adds the fields to export, a JSON
 * string and an export mode.
 */
package com.zenrelix.oa.model.oaBeforesalesupport;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class OaBeforeSaleSupportPaginationExportModel extends Pagination {
    /**
     * 导出字段
     */
    private String selectKey;
    /**
     * 当前页
     */
    private String json;
    /**
     * 导出方式
     */
    private String dataType;

    /**
     * 客户名称
     */
    private String customerId;

    /**
     * 客户类别
     */
    private String customerCatagory;

    /**
     * 客户状态
     */
    private String customerType;

    /**
     * 归档开始日期
     */
    private List<String> startTime;

    /**
     * 归档结束日期
     */
    private List<String> endTime;

    /**
     * 售前支持商品
     */
    private String supportProductId;

    /**
     * 关联销售机会
     */
    private String associationSaleChance;

}
