/*
 * Carries the list and export query filters, adding them to the paging fields inherited from
 * Pagination.
 */
package com.zenrelix.oa.model.oamanagebudget;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * With Lombok's default callSuper=false, the generated equals and hashCode ignore the inherited
 * paging fields.
 */
@Data
public class OaManageBudgetPaginationExportModel extends Pagination {

    private String selectKey;
    /**
     * 字段数据
     */
    private String json;

    /**
     * 数据类型
     */
    private String dataType;

    /**
     * 年度
     */
    private String year;

    /**
     * 成本中心
     */
    private String deptId;

    /**
     * 业务类型
     */
    private String budgetType;

    /**
     * 备注
     */
    private String description;

    /**
     * 预算子账户
     */
    private String budgetAccount;
}
