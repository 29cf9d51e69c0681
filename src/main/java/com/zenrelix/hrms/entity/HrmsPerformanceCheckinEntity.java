/*
 * Maps one row of the hrms_performance_checkin table to a MyBatis-Plus entity. Lombok's @Data
 * generates the accessors, equals, hashCode and toString, so the class holds only annotated
 * fields, each bound to an upper-case column name.
 */
package com.zenrelix.hrms.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

@Data
@TableName("hrms_performance_checkin")
public class HrmsPerformanceCheckinEntity {

    /**
     * The String primary key is bound to column ID. No IdType is given, so MyBatis-Plus applies
     * its global id strategy on insert.
     */
    @TableId("ID")
    private String id;

    @TableField("COMPANY_ID")
    private String companyId;

    /**
     * wdate is a java.util.Date while cdate holds its value as a String, so callers must convert
     * the two differently.
     */
    @TableField("WDATE")
    private Date wdate;

    @TableField("CDATE")
    private String cdate;

    @TableField("USERID")
    private String userid;

    @TableField("NAME")
    private String name;

    @TableField("ATTRS_VALUE")
    private String attrsValue;

    @TableField("DFLAG")
    private String dflag;

    @TableField("ISCC")
    private String iscc;

    @TableField("WORK_SEC")
    private String workSec;

    @TableField("A_CHECKIN_TIME")
    private String aCheckinTime;

    @TableField("A_CHECKIN_ADDRESS")
    private String aCheckinAddress;

    @TableField("B_CHECKIN_TIME")
    private String bCheckinTime;

    @TableField("B_CHECKIN_ADDRESS")
    private String bCheckinAddress;

    @TableField("CTYPE")
    private String ctype;

    /**
     * FieldFill.UPDATE means MyBatis-Plus asks a registered MetaObjectHandler to set this value on
     * update statements. cd, zt and kgCnt are the only fields marked this way.
     */
    @TableField(value = "CD", fill = FieldFill.UPDATE)
    private Float cd;

    @TableField(value = "ZT", fill = FieldFill.UPDATE)
    private Float zt;

    /**
     * Counts use Float wrappers, so an unset count stays null rather than 0. Under the default
     * not-null field strategy, a null count is left out of generated updates.
     */
    @TableField("BK_CNT")
    private Float bkCnt;

    @TableField("WJDK_CNT")
    private Float wjdkCnt;

    @TableField("SSJ_CNT")
    private Float ssjCnt;

    @TableField(value = "KG_CNT", fill = FieldFill.UPDATE)
    private Float kgCnt;

    @TableField("BJ_CNT")
    private Float bjCnt;

    @TableField("HJ_CNT")
    private Float hjCnt;

    @TableField("CJ_CNT")
    private Float cjCnt;

    @TableField("HLJ_CNT")
    private Float hljCnt;

    @TableField("TXJ_CNT")
    private Float txjCnt;

    @TableField("NJ_CNT")
    private Float njCnt;

    @TableField("SJ_CNT")
    private Float sjCnt;

    @TableField("QT_CNT")
    private Float qtCnt;

    @TableField("QJ_F")
    private String qjF;

    @TableField("CC_F")
    private String ccF;

    @TableField("WC_F")
    private String wcF;

    @TableField("TQ_CNT")
    private Float tqCnt;

    @TableField("A_CHECKIN_TIME_TWO")
    private String aCheckinTimeTwo;

    @TableField("A_CHECKIN_TIME_THREE")
    private String aCheckinTimeThree;

    @TableField("SPECIAL_CROWD")
    private String specialCrowd;

    @TableField("DESCRIPTION")
    private String description;

    @TableField("RESULT_TYPE")
    private String resultType;

    @TableField("CURRENT_DAY_RESULT")
    private String currentDayResult;

    @TableField("GROUPNAME")
    private String groupname;

    @TableField("YEJ_CNT")
    private Float yejCnt;
}
