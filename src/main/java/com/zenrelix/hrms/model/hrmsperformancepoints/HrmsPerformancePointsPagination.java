package com.zenrelix.hrms.model.hrmsperformancepoints;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 分页
 */
@Data
public class HrmsPerformancePointsPagination extends Pagination {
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
    /**
     * 菜单id
     */
    private String menuId;

}
