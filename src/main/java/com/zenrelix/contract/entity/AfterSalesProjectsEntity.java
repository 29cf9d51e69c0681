package com.zenrelix.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.util.Date;
import lombok.Data;

/**
 * 售后项目
 */
@Data
@TableName("AFTER_SALES_PROJECTS")
public class AfterSalesProjectsEntity {
    /** 主键 */
    @TableId("ID")
    private String id;

    /** 项目主键 */
    @TableField("PROJECT_ID")
    private String projectId;

    /** 项目编号 */
    @TableField("PROJECT_CODE")
    private String projectCode;

    /** 项目名称 */
    @TableField("PROJECT_NAME")
    private String projectName;

    /** 合同主键 */
    @TableField("CONTRACT_ID")
    private String contractId;

    /** 客户主键 */
    @TableField("CUSTOMER_ID")
    private String customerId;

    /** 售后经理 */
    @TableField("AFTER_SALES_MANAGER")
    private String afterSalesManager;

    /** 售后执行协助人 */
    @TableField("ASSISTANTS_USER")
    private String assistantsUser;

    /** 售后负责人 */
    @TableField("AFTER_SALES_PERSON")
    private String afterSalesPerson;

    /** 产品 */
    @TableField("PRODUCT")
    private String product;

    /** 部门 */
    @TableField("DEPARTMENT")
    private String department;

    /** 部门树 */
    @TableField("DEPARTMENT_TREE")
    private String departmentTree;

    /** 质保状态 */
    @TableField("WARRANTY_STATE")
    private String warrantyState;

    /** 创建用户 */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    /** 创建时间 */
    @TableField("CREATOR_TIME")
    private Date creatorTime;
}
