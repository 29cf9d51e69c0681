/*
 * Row model for the holiday-balance spreadsheet import, where EasyPOI maps each column to a field
 * by its header text.
 */
package com.zenrelix.hrms.model.hrmsperformanceholidaybalancep;

import cn.afterturn.easypoi.excel.annotation.Excel;
import lombok.Data;

import java.util.List;

@Data
public class HrmsPerformanceHolidayBalancePImportVO {
    @Excel(name = "失败原因")
    private String errMsg;

    @Excel(name = "员工姓名")
    private String name;
    @Excel(name = "工号")
    private String attrsValue;
    /**
     * Only the begin balance of each kind is a column.
     */
    @Excel(name = "年假")
    private String njPeriodBegin;
    @Excel(name = "调休假")
    private String txjPeriodBegin;
    @Excel(name = "探亲假")
    private String tqjPeriodBegin;
    @Excel(name = "育儿假")
    private String yejPeriodBegin;
    @Excel(name = "其他")
    private String qtPeriodBegin;

    //错误消息集合
    private List<String> errMsgList;
    private List<HrmsPerformanceHolidayBalancePImportVO> list;
}
