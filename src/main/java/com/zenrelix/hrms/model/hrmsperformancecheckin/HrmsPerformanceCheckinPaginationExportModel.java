package com.zenrelix.hrms.model.hrmsperformancecheckin;

import com.zenrelix.hrms.model.hrmsattendancecheckindata.HrmsPerformanceCheckinReport;
import lombok.Data;

/**
 * 考勤报表导出：查询条件与导出行
 */
@Data
public class HrmsPerformanceCheckinPaginationExportModel extends HrmsPerformanceCheckinReport {

    /** 导出字段 */
    private String selectKey;

    /** json */
    private String json;

    /** 数据类型 */
    private String dataType;

    /** 菜单id */
    private String menuId;

    /** 公司id */
    private String companyId;

    /** 当前页 */
    private long currentPage = 1;

    /** 每页条数 */
    private long pageSize = 20;
}
