/*
 * Maps one header row of OA_FMS_ALLOCATION_FORM: the date, number, reason, total, applicant,
 * department and company, with accessors generated by Lombok @Data. Several coded values sit
 * beside a display-name column, and nothing in this entity keeps each pair in step. SUM is stored
 * as given and is not computed here from any transfer rows.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
@TableName("OA_FMS_ALLOCATION_FORM")
public class OaFmsAllocationFormEntity {

    @TableId("ID")
    private String id;

    /**
     * 申请日期
     */
    @TableField("APPLICATION_DATE")
    private Date applicationDate;

    /**
     * 单据编号
     */
    @TableField("APPLICATION_ID")
    private String applicationId;

    /**
     * 申请理由
     */
    @TableField("APPLICATION_REASON")
    private String applicationReason;

    /**
     * 调拨总金额
     */
    @TableField("SUM")
    private BigDecimal sum;

    /**
     * APPLICANT and APPLICANT_NAME are separate columns, and setting one leaves the other
     * unchanged.
     */
    @TableField("APPLICANT")
    private String applicant;

    /**
     * All uploads for the form share this one String column. Its format is decided by the code
     * that writes it.
     */
    @TableField("APPLY_UPLOADS")
    private String applyUploads;

    /**
     * COMPANY_ID is stored apart from APPLY_COMPANY, and this entity does not link the two.
     */
    @TableField("COMPANY_ID")
    private String companyId;

    @TableField("APPLICANT_NAME")
    private String applicantName;

    /**
     * The department id and name form a pair like the applicant's, each in its own column.
     */
    @TableField("DEPT_ID")
    private String deptId;

    @TableField("DEPT_NAME")
    private String deptName;

    /**
     * 申请公司
     */
    @TableField("APPLY_COMPANY")
    private String applyCompany;

    /**
     * 申请公司中文
     */
    @TableField("APPLY_COMPANY_NAME")
    private String applyCompanyName;

    /**
     * 申请事由
     */
    @TableField("APPLY_TITLE")
    private String applyTitle;

    /**
     * 调拨类型
     */
    @TableField("APPLY_TYPE")
    private String applyType;

    /**
     * 调拨类型中文
     */
    @TableField("APPLY_TYPE_NAME")
    private String applyTypeName;
}
