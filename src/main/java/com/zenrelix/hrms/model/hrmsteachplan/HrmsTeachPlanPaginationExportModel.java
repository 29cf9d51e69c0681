package com.zenrelix.hrms.model.hrmsteachplan;

import lombok.Data;

/**
 * 带教计划导出
 */
@Data
public class HrmsTeachPlanPaginationExportModel extends HrmsTeachPlanPagination {

    /** 导出字段 */
    private String selectKey;

    /** json */
    private String json;

    /** 数据类型 */
    private String dataType;
}
