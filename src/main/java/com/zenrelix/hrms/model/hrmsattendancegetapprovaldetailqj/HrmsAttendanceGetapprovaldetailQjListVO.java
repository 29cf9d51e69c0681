package com.zenrelix.hrms.model.hrmsattendancegetapprovaldetailqj;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * 考勤假勤表单
 *
 */
@Data
public class HrmsAttendanceGetapprovaldetailQjListVO{
    /** 账号 */
    private String userid;
    /** 状态 */
    @JsonProperty("spStatus")
    private String spStatus;
    /** 申请时间 */
    @JsonProperty("applyTime")
    private String applyTime;
    /** 请假类型 */
    @JsonProperty("adSmartSelect")
    private String adSmartSelect;
    /** 请假开始时间 */
    @JsonProperty("adBeginTime")
    private String adBeginTime;
    /** 请假结束时间 */
    @JsonProperty("adEndTime")
    private String adEndTime;
    /** 请假时长 */
    @JsonProperty("adDuration")
    private String adDuration;
    /** 请假事由 */
    @JsonProperty("adQjsy")
    private String adQjsy;
    /** 上传附件 */
    @JsonProperty("adSmfj")
    private String adSmfj;

}
