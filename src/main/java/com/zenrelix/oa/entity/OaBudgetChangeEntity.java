/*
 * Maps rows of the oa_budget_change table to a Java object through MyBatis-Plus, with ID as the
 * primary key and one field per column.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;

/**
 * Lombok generates getters, setters, equals, hashCode and toString. Each field is tied to its
 * column by the annotation, not by its name, so renaming a field keeps the mapping, while editing
 * an annotation changes the column it reads.
 */
@Data
@TableName("oa_budget_change")
public class OaBudgetChangeEntity {
    
    /**
     * 预算ID
     */
    @TableId("ID")
    private String id;

    /**
     * 说明
     */
    @TableField("DESCRIPTION")
    private String description;

    /**
     * 上级预算ID
     */
    @TableField("PARENT_ID")
    private String parentId;

    /**
     * 预算类型
     */
    @TableField("BUDGET_TYPE")
    private String budgetType;

    /**
     * 预算金额
     */
    @TableField("BUDGET_MOUNT")
    private BigDecimal budgetMount;

    /**
     * 年度
     */
    @TableField("BUDGET_YEAR")
    private String budgetYear;

    /**
     * 部门
     */
    @TableField("BUDGET_DEPT")
    private String budgetDept;

    /**
     * 变更类型
     */
    @TableField("CHANGE_TYPE")
    private String changeType;

    /**
     * 供应商
     */
    @TableField("CHANGE_SUPPLIER")
    private String changeSupplier;
}
