package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 预算清单
 */
@Data
@TableName("oa_gl_budget")
public class OaManageBudgetEntity {
    /** 主键 */
    @TableId("ID")
    private String id;
    /** 删除用户 */
    @TableField("DELETE_USER_ID")
    private String deleteUserId;
    /** 有效标识 */
    @TableField("ENABLED_MARK")
    private Integer enabledMark;
    /** 创建人 */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    /** 创建时间 */
    @TableField("CREATOR_TIME")
    private Date creatorTime;

    /** 部门 */
    @TableField("DEPT_ID")
    private String deptId;
    /** 年份 */
    @TableField("YEAR")
    private Integer year;
    /** 预算金额 */
    @TableField("BUDGET_MOUNT")
    private BigDecimal budgetMount;
    /** 供应商 */
    @TableField("SUPPLIER_NAME")
    private String supplierName;
    /** 预算类型 */
    @TableField("BUDGET_TYPE")
    private String budgetType;
    /** 预算说明 */
    @TableField("DESCRIPTION")
    private String description;
    /** 预算科目 */
    @TableField("BUDGET_ACCOUNT")
    private String budgetAccount;
    /** 预算管理员 */
    @TableField("MANAGER_USER_ID")
    private String managerUserId;
    /** 已申请金额 */
    @TableField("APPLY_MOUNT")
    private BigDecimal applyMount;
    /** 已付款金额 */
    @TableField("PAID_MOUNT")
    private BigDecimal paidMount;
    /** 已开票金额 */
    @TableField("INOVICE_MOUNT")
    private BigDecimal inoviceMount;
}
