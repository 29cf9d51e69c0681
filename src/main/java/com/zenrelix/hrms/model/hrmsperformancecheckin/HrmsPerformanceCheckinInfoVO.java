/*
 * Carries one attendance record between JSON and Java: the check-in date and week, the employee,
 * clock-out times, clock-in and clock-out locations, and per-category markers for leave, business
 * trips, outings, make-up punches and absence. Every field except the last is a String, so
 * numeric-looking values such as daily hours arrive as text and are neither parsed nor checked
 * here.
 */
package com.zenrelix.hrms.model.hrmsperformancecheckin;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so two
 * records compare equal only when all fields match, including the description and addresses.
 */
@Data
public class HrmsPerformanceCheckinInfoVO {
    /**
     * id
     */
    @JsonProperty("id")
    private String id;
    /**
     * 打卡日期
     */
    @JsonProperty("cdate")
    private String cdate;
    /**
     * 周
     */
    @JsonProperty("wdate")
    private String wdate;

    /**
     * 考勤员ID
     */
    @JsonProperty("userid")
    private String userid;
    /**
     * 考勤员名字
     */
    @JsonProperty("name")
    private String name;
    /**
     * 考勤人员要控制计算那天的考勤时长[0, 8, 1, 8]
     */
    @JsonProperty("attrsValue")
    private String attrsValue;
    /**
     * 日期标识
     */
    @JsonProperty("dflag")
    private String dflag;
    /**
     * 旷工词汇[旷工]
     */
    @JsonProperty("iscc")
    private String iscc;
    /**
     * 员工每日累计(单位:小时)
     */
    @JsonProperty("workSec")
    private String workSec;
    /**
     * 下班时间(终)
     */
    @JsonProperty("aCheckinTime")
    private String aCheckinTime;
    /**
     * 考勤考核类型[NORMAL,false,--]
     */
    @JsonProperty("ctype")
    private String ctype;
    /**
     * 长单号
     */
    @JsonProperty("cd")
    private String cd;
    /**
     * 短单号[有数字一定是上班了,B.1-07:45,B.2-09:45]
     */
    @JsonProperty("zt")
    private String zt;
    /**
     * 补卡词汇[补]
     */
    @JsonProperty("bkCnt")
    private String bkCnt;
    /**
     * 外回打卡[外2]
     */
    @JsonProperty("wjdkCnt")
    private String wjdkCnt;
    /**
     * 数据接入打开[数2]
     */
    @JsonProperty("ssjCnt")
    private String ssjCnt;
    /**
     * 考勤词汇[OK]
     */
    @JsonProperty("kgCnt")
    private String kgCnt;
    /**
     * 被调打卡[调]
     */
    @JsonProperty("bjCnt")
    private String bjCnt;
    /**
     * 怀疑词汇[怀]
     */
    @JsonProperty("hjCnt")
    private String hjCnt;
    /**
     * 数据接入统计[数2]
     */
    @JsonProperty("sjCnt")
    private String sjCnt;
    /**
     * 其他词汇
     */
    @JsonProperty("qtCnt")
    private String qtCnt;
    /**
     * 请假词汇[事]
     */
    @JsonProperty("qjF")
    private String qjF;
    /**
     * 出差词汇[出]
     */
    @JsonProperty("ccF")
    private String ccF;
    /**
     * 外出词汇[旷工]
     */
    @JsonProperty("wcF")
    private String wcF;
    /**
     * 调休词汇[调]
     */
    @JsonProperty("tqCnt")
    private String tqCnt;
    /**
     * 下班打卡时间(小的)
     */
    @JsonProperty("aCheckinTimeTwo")
    private String aCheckinTimeTwo;
    /**
     * 下班打卡时间(大的)
     */
    @JsonProperty("aCheckinTimeThree")
    private String aCheckinTimeThree;
    /**
     * 特殊人群=>是否驻外 0-不在,1-在
     */
    @JsonProperty("specialCrowd")
    private String specialCrowd;
    /**
     * 描述
     */
    @JsonProperty("description")
    private String description;
    /**
     * 数据类型
     */
    @JsonProperty("resultType")
    private String resultType;
    @JsonProperty("currentDayResult")
    private String currentDayResult;
    @JsonProperty("companyId")
    private String companyId;

    /**
     * The explicit JSON name keeps the key stable: for a Lombok getter like getBCheckinAddress,
     * Jackson would otherwise derive a lowercased property such as "bcheckinAddress", so removing
     * the annotation would change the serialized key.
     */
    @JsonProperty("bCheckinAddress")
    private String bCheckinAddress; // 上班打卡位置
    @JsonProperty("aCheckinAddress")
    private String aCheckinAddress; // 下班打卡位置

    @JsonProperty("groupname")
    private String groupname; // 组名

    /**
     * The only numeric and boxed field: a missing or null JSON value stays null rather than 0, so
     * callers must check it before unboxing or doing arithmetic.
     */
    @JsonProperty("yejCnt")
    private Float yejCnt;
}
