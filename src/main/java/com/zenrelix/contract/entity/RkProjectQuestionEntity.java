package com.zenrelix.contract.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.util.Date;
import lombok.Data;

/**
 * 项目问题
 */
@Data
@TableName("RK_PROJECT_QUESTION")
public class RkProjectQuestionEntity {
    /** 主键 */
    @TableId("ID")
    private String id;

    /** 项目主键 */
    @TableField("PROJECT_ID")
    private String projectId;

    /** 问题编号 */
    @TableField("QUESTION_CODE")
    private String questionCode;

    /** 问题概述 */
    @TableField("QUESTION_SUMMARY")
    private String questionSummary;

    /** 问题类型 */
    @TableField("TYPE")
    private String type;

    /** 优先级 */
    @TableField("PRIORITY")
    private String priority;

    /** 问题描述 */
    @TableField("DESCRIPTION")
    private String description;

    /** 开始时间 */
    @TableField("START_DATE")
    private Date startDate;

    /** 问题发生模块 */
    @TableField("TEMPLATE_NAME")
    private String templateName;

    /** 产品主键 */
    @TableField("PRODUCT_ID")
    private String productId;

    /** 影响版本主键 */
    @TableField("PRODUCT_VERSION_ID")
    private String productVersionId;

    /** 影响版本 */
    @TableField("PRODUCT_VERSION_NAME")
    private String productVersionName;

    /** 是否合同内 */
    @TableField("IS_CONTRACT_INNER")
    private Integer isContractInner;

    /** 领导审核 */
    @TableField("LEAD_AUDIT")
    private String leadAudit;

    /** 开发协助 */
    @TableField("EXPLOIT_ASSIST")
    private String exploitAssist;

    /** 开发负责人 */
    @TableField("EXPLOIT_HEAD")
    private String exploitHead;

    /** 测试负责人 */
    @TableField("TEST_HEAD")
    private String testHead;

    /** 产品负责人 */
    @TableField("PRODUCT_HEAD")
    private String productHead;

    /** 指派人 */
    @TableField("ASSIGNEE_ID")
    private String assigneeId;

    /** 处理人 */
    @TableField("PROCESSED_USER")
    private String processedUser;

    /** 验收人 */
    @TableField("DEAL_USER")
    private String dealUser;

    /** 问题状态 */
    @TableField("STATE")
    private String state;

    /** 开发状态 */
    @TableField("DEVELOP_STATE")
    private String developState;

    /** 流程状态 */
    @TableField("FLOW_STATE")
    private Integer flowState;

    /** 生成标志 */
    @TableField("IS_GENERATE")
    private String isGenerate;

    /** 审核通过时间 */
    @TableField("APPROVED_TIME")
    private Date approvedTime;

    /** 所属公司 */
    @TableField("COMPANY_ID")
    private String companyId;

    /** 创建用户 */
    @TableField(value = "CREATOR_USER_ID", fill = FieldFill.INSERT)
    private String creatorUserId;
}
