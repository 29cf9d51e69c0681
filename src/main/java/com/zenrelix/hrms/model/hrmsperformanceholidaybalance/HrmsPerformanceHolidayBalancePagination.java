package com.zenrelix.hrms.model.hrmsperformanceholidaybalance;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * 考勤假期查询
 */
@Data
public class HrmsPerformanceHolidayBalancePagination extends Pagination {

    /** 用户id */
    private String userid;

    /** 用户id列表 */
    private List<String> userIds;

    /** 姓名 */
    private String name;

    /** 考勤周期 */
    private String cdate;

    /** 属性值 */
    private String attrsValue;

    /** 年假期初 */
    private String njPeriodBegin;

    /** 公司id */
    private String companyId;

    /** 菜单id */
    private String menuId;
}
