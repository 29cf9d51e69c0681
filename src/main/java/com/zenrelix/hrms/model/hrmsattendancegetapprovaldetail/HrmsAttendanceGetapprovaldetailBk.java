package com.zenrelix.hrms.model.hrmsattendancegetapprovaldetail;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/** 考勤-审批记录补卡实体
 */
@Data
public class HrmsAttendanceGetapprovaldetailBk {

    /**
     * 审批编号
     */
    @JsonProperty("id")
    private String id;

    /**
     * 申请人userid
     */
    @JsonProperty("applyUserId")
    private String applyUserId;

    /**
     * 补卡打卡日期
     */
    @JsonProperty("dt")
    private Date dt;

    /**
     * 员工打卡时间
     */
    @JsonProperty("aAdCheckTime")
    private String aAdCheckTime;

    /**
     * 补卡时间
     */
    @JsonProperty("bAdCheckTime")
    private String bAdCheckTime;

    /**
     * 补卡次数
     */
    @JsonProperty("bkCnt")
    private Integer bkCnt;

    /**
     * 补卡flag
     */
    @JsonProperty("bkF")
    private String bkF;

}
