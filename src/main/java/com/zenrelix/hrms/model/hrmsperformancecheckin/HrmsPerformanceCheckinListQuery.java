/*
 * Carries the filter values for a paged list of performance check-in records, with paging state
 * inherited from Pagination. Every filter is a String, so an unset filter stays null.
 */
package com.zenrelix.hrms.model.hrmsperformancecheckin;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * Lombok generates the accessors; its equals and hashCode compare only the fields declared here
 * and ignore the inherited paging fields.
 */
@Data
public class HrmsPerformanceCheckinListQuery extends Pagination {

    /**
     * 工作日期
     */
    private String wdate;
    private String cdate;
    /**
     * 员工编号
     */
    private String userid;
    /**
     * 姓名
     */
    private String name;
    private String attrsValue;
    private String dflag;
    private String iscc;
    /**
     * 工作时段
     */
    private String workSec;
    /**
     * 实际签到时间
     */
    private String aCheckinTime;
    /**
     * 签到卡别
     */
    private String ctype;
    private String cd;
    /**
     * 状态
     */
    private String zt;

    /**
     * 补卡
     */
    private String bkCnt;
    /**
     * Count fields are Strings like the rest, so a value such as "3" is held as text.
     */
    private String wjdkCnt;
    private String ssjCnt;
    private String kgCnt;
    private String bjCnt;
    private String hjCnt;
    private String sjCnt;
    /**
     * 其它打卡
     */
    private String qtCnt;
    /**
     * 请假合计
     */
    private String qjF;
    private String ccF;
    private String wcF;
    private String tqCnt;

    private String menuId;

}
