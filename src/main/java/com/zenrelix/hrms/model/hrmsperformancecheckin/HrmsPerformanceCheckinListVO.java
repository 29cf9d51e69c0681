/*
 * Holds one check-in list record as a plain value object. Lombok's @Data generates getters,
 * setters, equals, hashCode and toString, so the class has no logic and every field starts as
 * null.
 */
package com.zenrelix.hrms.model.hrmsperformancecheckin;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * 考勤流程
 *
 */
@Data
public class HrmsPerformanceCheckinListVO {

    private String id;
    /**
     * Set apart from wdateStr; nothing in this class keeps the two consistent.
     */
    private Date wdate;
    private String wdateStr;
    private String cdate;
    private String userid;
    private String name;
    private String attrsValue;
    private String dflag;
    private String iscc;
    private String workSec;
    private String aCheckinTime;
    private String bCheckinTime;
    private String ctype;
    /**
     * The counts are boxed Float, so an unset count stays null rather than 0 and needs a null
     * check before arithmetic.
     */
    private Float cd;
    /**
     * 早退
     */
    private Float zt;
    /**
     * 补卡
     */
    private Float bkCnt;
    private Float wjdkCnt;
    private Float ssjCnt;
    /**
     * 旷工
     */
    private Float kgCnt;
    /**
     * 病假
     */
    private Float bjCnt;
    /**
     * 婚假
     */
    private Float hjCnt;
    /**
     * 产假
     */
    private Float cjCnt;
    /**
     * 护理假
     */
    private Float hljCnt;
    /**
     * 调休假
     */
    private Float txjCnt;
    /**
     * 年假
     */
    private Float njCnt;
    /**
     * 事假
     */
    private Float sjCnt;
    /**
     * 其他
     */
    private Float qtCnt;
    /**
     * 请假/天数
     */
    private String qjF;
    /**
     * 出差/天数
     */
    private String ccF;
    /**
     * 外出/天数
     */
    private String wcF;
    private Float tqCnt;
    private String aCheckinTimeTwo;
    private String aCheckinTimeThree;
    /**
     * 特殊人群
     */
    private String specialCrowd;
    /**
     * 描述
     */
    private String description;
    /**
     * 结果类型
     */
    private String resultType;
    /**
     * 当天考勤结果
     */
    private String currentDayResult;


    @JsonProperty("companyId")
    private String companyId;

    /**
     * Bcheckin地点
     */
    @JsonProperty("bCheckinAddress")
    private String bCheckinAddress;
    /**
     * Acheckin地点
     */
    @JsonProperty("aCheckinAddress")
    private String aCheckinAddress;

    @JsonProperty("groupname")
    private String groupname;

    @JsonProperty("yejCnt")
    private Float yejCnt;


}
