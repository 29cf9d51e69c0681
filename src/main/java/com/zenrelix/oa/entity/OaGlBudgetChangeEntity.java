/*
 * Maps one row of the oa_gl_budget_change table for MyBatis-Plus. Each field is bound to its
 * column by an explicit annotation, so a field can be renamed without changing the column it maps
 * to. Lombok's @Data generates the accessors, equals, hashCode and toString.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
@TableName("oa_gl_budget_change")
public class OaGlBudgetChangeEntity {

    @TableId("ID")
    private String id ;

    @TableField("DELETE_USER_ID")
    private String deleteUserId ;

    @TableField("ENABLED_MARK")
    private Integer enabledMark ;

    @TableField("CREATOR_USER_ID")
    private String  creatorUserId;

    @TableField("CREATOR_TIME")
    private Date creatorTime;

    @TableField("DEPT_ID")
    private String deptId ;

    @TableField("YEAR")
    private Integer  year;

    /**
     * Money columns use BigDecimal so amounts keep exact decimal values rather than binary
     * floating-point approximations.
     */
    @TableField("BUDGET_MOUNT")
    private BigDecimal budgetMount;

    @TableField("SUPPLIER_NAME")
    private String supplierName;

    @TableField("BUDGET_TYPE")
    private String budgetType;

    @TableField("DESCRIPTION")
    private String description;

    @TableField("BUDGET_ACCOUNT")
    private String budgetAccount;

    @TableField("MANAGER_USER_ID")
    private String managerUserId;

    @TableField("APPLY_MOUNT")
    private BigDecimal applyMount;

    @TableField("PAID_MOUNT")
    private BigDecimal paidMount;

    /**
     * The column is spelled INOVICE_MOUNT in the table, so this string must match it exactly even
     * if the field is renamed.
     */
    @TableField("INOVICE_MOUNT")
    private BigDecimal inoviceMount;

    @TableField("PARENT_ID")
    private String parentId ;

    @TableField("BUDGET_ID")
    private String budgetId;

    @TableField("CHANGE_TYPE")
    private String changeType;


}
