package com.zenrelix.oa.model.oaannualperformanceform;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 年度绩效评分表查询条件
 */
@Data
public class OaAnnualPerformanceFormPagination extends Pagination {

    /** 姓名 */
    private String name;
    /** 年度 */
    private String year;
    /** 部门 */
    private String contractDept;
    /** 菜单id */
    private String menuId;
}
