/*
 * Maps one row of the OA_BEFORE_SALE_INQUIRY table through MyBatis-Plus annotations, and Lombok
 * @Data generates the accessors, equals, hashCode and toString. Several references are stored as
 * an id column plus a separate name column, so a read can show the name without a join. Amounts
 * and flags are kept as strings.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 售前立项表
 *
 */
@Data
@TableName("OA_BEFORE_SALE_INQUIRY")
public class OaBeforeSaleInquiryEntity {
    /**
     * 主键
     */
    @TableId("ID")
    private String id;
    /**
     * 申请时间
     */
    @TableField("CREATOR_TIME")
    private Date creatorTime;
    /**
     * 申请人
     */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;
    /**
     * 客户
     */
    @TableField("CUSTOMER_ID")
    private String customerId;

    /**
     * Display name stored beside CUSTOMER_ID; nothing in this class keeps the two values in step.
     */
    @TableField("CUSTOMER_NAME")
    private String customerName;
    /**
     * 客户类型
     */
    @TableField("CUSTOMER_TYPE")
    private String customerType;

    /**
     * Readable name for the CUSTOMER_TYPE code, held in its own column.
     */
    @TableField("CUSTOMER_TYPE_NAME")
    private String customerTypeName;
    /**
     * 代理商
     */
    @TableField("AGENT_ID")
    private String agentId;

    /**
     * Agent name stored alongside AGENT_ID.
     */
    @TableField("AGENT_NAME")
    private String agentName;
    /**
     * 项目分类
     */
    @TableField("PROJECT_TYPE")
    private String projectType;

    /**
     * Readable name for the PROJECT_TYPE code.
     */
    @TableField("PROJECT_TYPE_NAME")
    private String projectTypeName;
    /**
     * 关联项目
     */
    @TableField("PROJECT_ID")
    private String projectId;

    /**
     * Project name stored alongside PROJECT_ID.
     */
    @TableField("PROJECT_NAME")
    private String projectName;
    /**
     * 是否联合上报
     */
    @TableField("IS_REPORTING")
    private String isReporting;
    /**
     * 联合上报对象
     */
    @TableField("REPORTING_ID")
    private String reportingId;

    /**
     * Name of the joint reporting party, paired with REPORTING_ID.
     */
    @TableField("REPORTING_NAME")
    private String reportingName;
    /**
     * 预算金额
     */
    @TableField("BUDGET_AMOUNT")
    private String budgetAmount;
    /**
     * 支援人员
     */
    @TableField("SUPPORT_STAFF")
    private String supportStaff;

    /**
     * Lombok builds getSupportStafname and setSupportStafname from this field name. The column
     * comes from the annotation, not from the field name.
     */
    @TableField("SUPPORT_STAFF_NAME")
    private String supportStafname;
    /**
     * 立项说明
     */
    @TableField("DESCRIPTION")
    private String description;
    /**
     * 售前项目内容
     */
    @TableField("PROJECT_CONTENT")
    private String projectContent;
    /**
     * 申请所属公司
     */
    @TableField("COMPANY_ID")
    private String companyId;
    /**
     * 适用公司
     */
    @TableField("APPLY_COMPANY_ID")
    private String applyCompanyId;
    /**
     * 预计签约日期
     */
    @TableField("SIGNING_DATE")
    private Date signingDate;
}
