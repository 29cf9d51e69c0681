/*
 * Maps one row of the hrms_performance_holiday_balance table through MyBatis-Plus, holding one
 * user's leave balances for a statistics date. It covers five leave kinds (annual, compensatory,
 * home-visit, parental and other), each with opening, increase, decrease and closing amounts.
 * Annual, compensatory and home-visit leave also carry an adjustment column, and compensatory
 * leave has a separate batch-import increase. No logic ties these amounts together here, so any
 * relation between opening, change and closing values comes from whatever code fills them.
 */
package com.zenrelix.hrms.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

@Data
@TableName("hrms_performance_holiday_balance")
public class HrmsPerformanceHolidayBalanceEntity {

    /**
     * 主键
     */
    @TableId("id")
    private Integer id;

    /**
     * 统计日期
     */
    @TableField("CDATE")
    private String cdate;

    /**
     * 用户Id
     */
    @TableField("USERID")
    private String userid;

    /**
     * 姓名
     */
    @TableField("NAME")
    private String name;

    /**
     * Holds free text from ATTRS_VALUE; nothing in this class gives it a format or checks its
     * content.
     */
    @TableField("ATTRS_VALUE")
    private String attrsValue;

    /**
     * 年假期初
     */
    @TableField("NJ_PERIOD_BEGIN")
    private Float njPeriodBegin;

    /**
     * 年假增加
     */
    @TableField("NJ_PERIOD_ADD")
    private Float njPeriodAdd;

    /**
     * 年假减少
     */
    @TableField("NJ_PERIOD_REDUCE")
    private Float njPeriodReduce;

    /**
     * 年假期末
     */
    @TableField("NJ_PERIOD_END")
    private Float njPeriodEnd;

    /**
     * 调休假期初
     */
    @TableField("TXJ_PERIOD_BEGIN")
    private Float txjPeriodBegin;

    /**
     * 调休假增加
     */
    @TableField("TXJ_PERIOD_ADD")
    private Float txjPeriodAdd;

    /**
     * 调休假减少
     */
    @TableField("TXJ_PERIOD_REDUCE")
    private Float txjPeriodReduce;

    /**
     * 调休假期末
     */
    @TableField("TXJ_PERIOD_END")
    private Float txjPeriodEnd;

    /**
     * 调休假批量导入
     */
    @TableField("TXJ_IMPORT_ADD")
    private Float txjImportAdd;

    /**
     * 年假调整
     */
    @TableField("NJ_TZ")
    private Float njTz;

    /**
     * 调休假调整
     */
    @TableField("TXJ_TZ")
    private Float txjTz;

    /**
     * 探亲假期初
     */
    @TableField("TQJ_PERIOD_BEGIN")
    private Float tqjPeriodBegin;

    /**
     * 探亲假增加
     */
    @TableField("TQJ_PERIOD_ADD")
    private Float tqjPeriodAdd;

    /**
     * 探亲假减少
     */
    @TableField("TQJ_PERIOD_REDUCE")
    private Float tqjPeriodReduce;

    /**
     * 探亲假期末
     */
    @TableField("TQJ_PERIOD_END")
    private Float tqjPeriodEnd;

    /**
     * 探亲假调整
     */
    @TableField("TQJ_TZ")
    private Float tqjTz;

    /**
     * 育儿假期初
     */
    @TableField("YEJ_PERIOD_BEGIN")
    private Float yejPeriodBegin;

    /**
     * 育儿假增加
     */
    @TableField("YEJ_PERIOD_ADD")
    private Float yejPeriodAdd;

    /**
     * 育儿假减少
     */
    @TableField("YEJ_PERIOD_REDUCE")
    private Float yejPeriodReduce;

    /**
     * 育儿假期末
     */
    @TableField("YEJ_PERIOD_END")
    private Float yejPeriodEnd;

    /**
     * 其他假期初
     */
    @TableField("QT_PERIOD_BEGIN")
    private Float qtPeriodBegin;

    /**
     * 其他假增加
     */
    @TableField("QT_PERIOD_ADD")
    private Float qtPeriodAdd;

    /**
     * 其他假减少
     */
    @TableField("QT_PERIOD_REDUCE")
    private Float qtPeriodReduce;

    /**
     * 其他假期末
     */
    @TableField("QT_PERIOD_END")
    private Float qtPeriodEnd;

}
