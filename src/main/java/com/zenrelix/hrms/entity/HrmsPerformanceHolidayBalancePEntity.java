/*
 * Maps one row of hrms_performance_holiday_balance_p to an object for MyBatis-Plus, with each
 * field bound to a named column. Balances come in groups by prefix, each with period begin, add,
 * reduce and end values.
 */
package com.zenrelix.hrms.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString over all fields, so a new field also
 * changes equality.
 */
@Data
@TableName("hrms_performance_holiday_balance_p")
public class HrmsPerformanceHolidayBalancePEntity {

   @TableId("id")
   private Integer id;

   /**
    * Held as a String, so no date parsing or format check happens here.
    */
   @TableField("CDATE")
   private String cdate;

   @TableField("USERID")
   private String userid;

   @TableField("NAME")
   private String name;

   @TableField("ATTRS_VALUE")
   private String attrsValue;


   /**
    * Float wrappers keep a null column as null rather than 0, so callers doing arithmetic must
    * check for null first.
    */
   @TableField("NJ_PERIOD_BEGIN")
   private Float njPeriodBegin;

   @TableField("NJ_PERIOD_ADD")
   private Float njPeriodAdd;

   @TableField("NJ_PERIOD_REDUCE")
   private Float njPeriodReduce;

   @TableField("NJ_PERIOD_END")
   private Float njPeriodEnd;


   @TableField("TXJ_PERIOD_BEGIN")
   private Float txjPeriodBegin;

   @TableField("TXJ_PERIOD_ADD")
   private Float txjPeriodAdd;

   @TableField("TXJ_PERIOD_REDUCE")
   private Float txjPeriodReduce;

   @TableField("TXJ_PERIOD_END")
   private Float txjPeriodEnd;

   /**
    * Only the TXJ group carries this extra import column.
    */
   @TableField("TXJ_IMPORT_ADD")
   private Float txjImportAdd;

   @TableField("TQJ_PERIOD_BEGIN")
   private Float tqjPeriodBegin;

   @TableField("TQJ_PERIOD_ADD")
   private Float tqjPeriodAdd;

   @TableField("TQJ_PERIOD_REDUCE")
   private Float tqjPeriodReduce;

   @TableField("TQJ_PERIOD_END")
   private Float tqjPeriodEnd;

   @TableField("YEJ_PERIOD_BEGIN")
   private Float yejPeriodBegin;

   @TableField("YEJ_PERIOD_ADD")
   private Float yejPeriodAdd;

   @TableField("YEJ_PERIOD_REDUCE")
   private Float yejPeriodReduce;

   @TableField("YEJ_PERIOD_END")
   private Float yejPeriodEnd;

   @TableField("QT_PERIOD_BEGIN")
   private Float qtPeriodBegin;

   @TableField("QT_PERIOD_ADD")
   private Float qtPeriodAdd;

   @TableField("QT_PERIOD_REDUCE")
   private Float qtPeriodReduce;

   @TableField("QT_PERIOD_END")
   private Float qtPeriodEnd;
}
