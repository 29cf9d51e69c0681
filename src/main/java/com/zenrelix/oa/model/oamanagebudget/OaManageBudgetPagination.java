package com.zenrelix.oa.model.oamanagebudget;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * 管理费用预算查询条件
 */
@Data
public class OaManageBudgetPagination extends Pagination {

    /** 年度 */
    private String year;
    /** 部门id（多级路径） */
    private List<String> deptId;
    /** 单个部门id */
    private String deptIdOne;
    /** 预算科目 */
    private String budgetAccount;
    /** 预算类型 */
    private String budgetType;
    /** 说明 */
    private String description;
    /** 菜单id */
    private String menuId;
}
