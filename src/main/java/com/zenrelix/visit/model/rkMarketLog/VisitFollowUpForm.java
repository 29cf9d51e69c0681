package com.zenrelix.visit.model.rkMarketLog;

import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * 跟进记录查询
 */
@Data
public class VisitFollowUpForm {
    /** 用户id，为空时取当前用户 */
    private String id;
    /** 日志类型 */
    private String logType;
    /** 周报所在日期 */
    private Date optionDate;
    /** 起止时间戳 */
    private List<Long> startTime;
    /** 开始日期 */
    private String startTimes;
    /** 结束日期 */
    private String endTime;
}
