package com.zenrelix.oa.model.oaBeforesalesupport;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * 售前支持查询条件
 */
@Data
public class OaBeforeSaleSupportPagination extends Pagination {

    /** 关联商机 */
    private String associationSaleChance;
    /** 所属公司 */
    private String companyId;
    /** 客户类别 */
    private String customerCatagory;
    /** 客户id */
    private String customerId;
    /** 客户类型 */
    private String customerType;
    /** 开始时间范围 */
    private List<String> startTime;
    /** 结束时间范围 */
    private List<String> endTime;
    /** 支持产品 */
    private String supportProductId;
    /** 显示范围 */
    private String showScope;
    /** 菜单id */
    private String menuId;
}
