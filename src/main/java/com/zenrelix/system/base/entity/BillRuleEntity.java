package com.zenrelix.system.base.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 单据规则
 */
@Data
@TableName("base_bill_rule")
public class BillRuleEntity {

    /** 主键 */
    @TableId
    private String id;

    /** 编码 */
    private String enCode;

    /** 前缀 */
    private String prefix;

    /** 日期格式(如 yyyyMMdd，可空) */
    private String dateFormat;

    /** 流水位数 */
    private Integer digit;

    /** 起始流水 */
    private Integer startNumber;

    /** 当前流水 */
    private Integer thisNumber;

    /** 最后输出的单号 */
    private String outputNumber;
}
