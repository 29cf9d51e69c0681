package com.zenrelix.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * 采购管理
 */
@Data
@TableName("RK_PROCURE_MANAGE")
public class RkProcureManageEntity {
    /** 主键 */
    @TableId("ID")
    private String id;

    /** 采购编号 */
    @TableField("PROCURE_CODE")
    private String procureCode;

    /** 采购名称 */
    @TableField("PROCURE_NAME")
    private String procureName;

    /** 采购类型 */
    @TableField("PROCURE_TYPE")
    private String procureType;

    /** 采购状态 */
    @TableField("PROCURE_STATUS")
    private String procureStatus;

    /** 采购金额 */
    @TableField("PROCURE_AMOUNT")
    private BigDecimal procureAmount;

    /** 采购金额大写 */
    @TableField("PROCURE_AMOUNT_BIG")
    private String procureAmountBig;

    /** 管理类型 */
    @TableField("MANAGER_TYPE")
    private String managerType;

    /** 申请人 */
    @TableField("MANAGER_APPLY_USER")
    private String managerApplyUser;

    /** 申请主键 */
    @TableField("APPLY_ID")
    private String applyId;

    /** 申请日期 */
    @TableField("APPLY_DATE")
    private Date applyDate;

    /** 申请部门 */
    @TableField("APPLY_DEPARTMENT")
    private String applyDepartment;

    /** 申请部门树 */
    @TableField("APPLY_DEPARTMENT_TREE")
    private String applyDepartmentTree;

    /** 供应商名称 */
    @TableField("SUPPLIER_NAME")
    private String supplierName;

    /** 供应商开户行 */
    @TableField("SUPPLIER_BANK")
    private String supplierBank;

    /** 供应商账号 */
    @TableField("SUPPLIER_ACCOUNT")
    private String supplierAccount;

    /** 用章类型 */
    @TableField("STAMP_TYPE")
    private String stampType;

    /** 用章类型名称 */
    @TableField("STAMP_TYPE_NAME")
    private String stampTypeName;

    /** 项目主键 */
    @TableField("PROJECT_ID")
    private String projectId;

    /** 所属公司 */
    @TableField("COMPANY_ID")
    private String companyId;

    /** 状态 */
    @TableField("ENABLE_MARK")
    private String enableMark;

    /** 归档时间 */
    @TableField("ARCHIVE_TIME")
    private Date archiveTime;

    /** 归档时间 */
    @TableField("ARCHIVED_TIME")
    private Date archivedTime;

    /** 创建用户 */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    /** 申请部门名称 */
    @TableField("APPLY_DEPARTMENT_NAME")
    private String applyDepartmentName;

    /** 创建时间 */
    @TableField("CREATOR_TIME")
    private Date creatorTime;
}
