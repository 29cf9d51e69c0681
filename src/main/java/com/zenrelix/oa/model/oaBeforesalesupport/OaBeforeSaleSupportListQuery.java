/*
 * List request for before-sale support records, made of page settings from Pagination plus
 * optional customer, product, sales-opportunity and archive-date filters, each held as a string or
 * a list of strings.
 */
package com.zenrelix.oa.model.oaBeforesalesupport;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class OaBeforeSaleSupportListQuery extends Pagination {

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

    /**
     * Menu identifier sent with the list query; the export model carries the same filters but not
     * this field.
     */
    private String menuId;

}
