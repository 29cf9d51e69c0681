package com.zenrelix.hrms.model.hrmsperformancepoints;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 绩效积分导出
 */
@Data
public class HrmsPerformancePointsPaginationExportModel extends Pagination {
    /**
     * 关键字（用于查询数据，必须）
     */
    private String selectKey;
    /**
     * 类型（用于导出数据，必须）
     */
    private String json;
    /**
     * 数据类型（用于判断和文名，必须）
     */
    private String dataType;
    /**
     * 事项
     */
    private String matter;
    /**
     * 情况说明
     */
    private String situationDetail;
    /**
     * 加/扣分
     */
    private String plusMinusPoints;
    /**
     * 积分规则
     */
    private String pointsRules;
    /**
     * 年
     */
    private String performanceYear;
    /**
     * 季度
     */
    private String performanceQuater;
    /**
     * 状态
     */
    private String type;
}
