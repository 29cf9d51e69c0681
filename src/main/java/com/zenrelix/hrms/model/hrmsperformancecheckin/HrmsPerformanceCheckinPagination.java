package com.zenrelix.hrms.model.hrmsperformancecheckin;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class HrmsPerformanceCheckinPagination extends Pagination {

    /** 日期 */
    private String wdate;
    /** 考勤月份 */
    private String cdate;
    /**
     * Nothing in this class derives this list from cdate, so each must be set on its own.
     */
    private List<Date> cdateList;
    /** 账户id */
    private String userid;
    /** 姓名 */
    private String name;
    /** 部门 */
    private String attrsValue;
    /** 考勤组 */
    private String dflag;
    /** 班次信息 */
    private String iscc;
    /**排班日历*/
    private String workSec;
    /**实际签到时间*/
    private String aCheckinTime;
    /**打卡类型 工作日班休，工作日无需打卡，法定节假日*/
    private String ctype;
    /**打卡结果 正常 迟到、早退、旷工、时间异常、地点异常、未签到、未签退*/
    private String cd;
    /**审批状态 0 审批中 1已通过 -1已拒绝*/
    private String zt;
    /**补卡次数*/
    private String bkCnt;
    /**外出打卡次数*/
    private String wjdkCnt;
    /**上下机次数*/
    private String ssjCnt;
    /**旷工次数*/
    private String kgCnt;
    /**病假次数*/
    private String bjCnt;
    /**婚假次数*/
    private String hjCnt;
    /**事假次数*/
    private String sjCnt;
    /**其他假次数*/
    private String qtCnt;
    /**请假时长*/
    private String qjF;
    /**出差时长*/
    private String ccF;
    /**调休时长*/
    private String wcF;
    /**调休天数*/
    private String tqCnt;
    /**菜单配置id*/
    private String menuId;
    /**公司id*/
    private String companyId;
    /**日期*/
    private List<String> dateList;
    /** 考勤数据类型 1迟到 2早退 3旷工 4休假 */
    private String dataType;
    /**筛选数据权限 1考勤异常 2打卡异常 */
    private String selectKey;

    /**查询数据*/
    private String json;

}
