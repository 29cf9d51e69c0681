/*
 * Maps one row of the OA_PROJECT_RISK_ASSESSMENT_REPORT table for MyBatis-Plus: @TableId makes ID
 * the primary key, and each @TableField binds a field to its column. Lombok @Data generates the
 * getters, setters, equals, hashCode and toString, so the class holds no logic. Budget and profit
 * rate are kept as text, like most fields.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
  风险评估报告表
 */
@Data
@TableName("OA_PROJECT_RISK_ASSESSMENT_REPORT")
public class OaProjectRiskAssessmentReportEntity {

    /* 主键id*/
    @TableId("ID")
    private String id;

    /* 创建日期*/
    @TableField("CREATOR_TIME")
    private Date creatorTime;

    /* 创建人*/
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    /* 风险描述*/
    @TableField("DESCRIPTION")
    private String description;

    /* 项目风险类型*/
    @TableField("RISK_TYPE")
    private String riskType;
    /**
     * The name for riskType is stored in its own column, and nothing here keeps the two in step.
     */
    @TableField("RISK_TYPE_NAME")
    private String riskTypeName;
    /* 所属一级部门*/
    @TableField("FIRST_DEPT")
    private String firstDept;
    /**
     * This is a separate column paired with firstDept, and it must be set along with it.
     */
    @TableField("FIRST_DEPT_NAME")
    private String firstDeptName;
    /* 项目类型*/
    @TableField("PROJECT_TYPE")
    private String projectType;
    /**
     * This name column pairs with projectType and is set on its own.
     */
    @TableField("PROJECT_TYPE_NAME")
    private String projectTypeName;
    /* 项目名称*/
    @TableField("PROJECT_NAME")
    private String projectName;

    /* 客户名称*/
    @TableField("CUSTOMER_NAME")
    private String customerName;

    /* 项目建设地点*/
    @TableField("PROJECT_CONSTRUCTION_ADDRESS")
    private String projectConstructionAddress;

    /* 项目建设的主要内容*/
    @TableField("PROJECT_CONSTRUCTION_CONTENT")
    private String projectConstructionContent;

    /* 项目承揽方式*/
    @TableField("PROJECT_UNDERTAKING_MODE")
    private String projectUndertakingMode;
    /**
     * This name column pairs with projectUndertakingMode.
     */
    @TableField("PROJECT_UNDERTAKING_MODE_NAME")
    private String projectUndertakingModeName;
    /* 项目承接类型*/
    @TableField("PROJECT_UNDERTAKING_TYPE")
    private String projectUndertakingType;
    /**
     * This name column pairs with projectUndertakingType, mapped by the column name exactly as
     * written.
     */
    @TableField("PROJECT_UNDERTAKING_TYPE_Name")
    private String projectUndertakingTypeName;
    /* 项目总预算*/
    @TableField("PROJECT_BUDGET")
    private String projectBudget;

    /* 预期利润率*/
    @TableField("EXPECTED_PROFIT_RATE")
    private String expectedProfitRate;

    /* 项目预期回款条件*/
    @TableField("PROJECT_EXPECTED_PAYMENT_CONDITIONS")
    private String projectExpectedPaymentConditions;

    /* 附件*/
    @TableField("ATTACHMENTS")
    private String attachments;

    /* 评估结果*/
    @TableField("EVALUATION_RESULT")
    private String evaluationResult;

    /* 合作项目事项注意说明*/
    @TableField("COOPERATION_DESCRIPTION")
    private String cooperationDescription;

    /* 所属组织*/
    @TableField("company_id")
    private String companyId;

}
