package com.zenrelix.hrms.model.hrmsattendancegetapprovaldetailcc;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 *
 * 获取审批申请详情(出差申请)
 */
@Data
public class HrmsAttendanceGetapprovaldetailCcUpForm {
    /**
     * id(主键)
     */
    private String id;
    /**
     * 审批编号
     */
    @JsonProperty("spNo")
    private String spNo;
    /**
     * 审批状态 1-审批中；2-已通过；3-已驳回；4-已撤销；6-通过后撤销；7-已删除；10-已支付
     */
    @JsonProperty("spStatus")
    private String spStatus;
    /**
     * 申请提交时间,Unix时间戳
     */
    @JsonProperty("applyTime")
    private String applyTime;
    /**
     * 申请人userid
     */
    @JsonProperty("userid")
    private String userid;
    /**
     * 出差出发地
     */
    @JsonProperty("adCcsy")
    private String adCcsy;
    /**
     * 出差开始日期
     */
    @JsonProperty("adBeginTime")
    private String adBeginTime;
    /**
     * 出差开始具体时间
     */
    @JsonProperty("adBeginTimeDateHour")
    private String adBeginTimeDateHour;
    /**
     * 出差结束日期
     */
    @JsonProperty("adEndTime")
    private String adEndTime;
    /**
     * 出差结束具体时间
     */
    @JsonProperty("adEndTimeDateHour")
    private String adEndTimeDateHour;
    /**
     * 数据时间,用于根据时间增量更新数据
     */
    @JsonProperty("dt")
    private String dt;
    /**
     * 审批名称
     */
    @JsonProperty("spName")
    private String spName;


}
