package com.zenrelix.hrms.model.hrmsteachplan;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 带教计划查询
 */
@Data
public class HrmsTeachPlanPagination extends Pagination {

    /** 带教人 */
    private String teacher;

    /** 员工 */
    private String student;

    /** 描述 */
    private String description;

    /** 计划阶段 */
    private String planPhase;

    /** 菜单id */
    private String menuId;
}
