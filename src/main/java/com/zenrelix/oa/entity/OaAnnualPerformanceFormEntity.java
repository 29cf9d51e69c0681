package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 年度绩效关键考核目标评分表
 */
@Data
@TableName("oa_annual_performance_form")
public class OaAnnualPerformanceFormEntity {

    /** 主键 */
    @TableId("ID")
    private String id;

    /** 姓名 */
    @TableField("NAME")
    private String name;

    /** 年度 */
    @TableField("YEAR")
    private String year;

    /** 部门 */
    @TableField("CONTRACT_DEPT")
    private String contractDept;

    /** 关键事项 */
    @TableField("KEY_ITEM")
    private String keyItem;
}
