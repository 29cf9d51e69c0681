/*
 * Maps one row of the oa_office_supplies_application table to a Java object for MyBatis-Plus, with
 * each field bound to the column named in its annotation. Lombok's @Data generates the getters,
 * setters, equals, hashCode and toString. The fields hold creation and modification audit data,
 * the period (year and quarter), the department, the company, the type, an upload value and the
 * total of an application.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
@TableName("oa_office_supplies_application")
public class OaOfficeSuppliesApplicationEntity {
    /**
     * This is the primary key. The annotation sets no id type, so MyBatis-Plus uses its globally
     * configured id strategy to fill this field on insert.
     */
    @TableId(value = "ID")
    private String id;
    @TableField(value = "CREATOR_TIME")
    private Date creatorTime;
    @TableField(value = "CREATOR_USER_ID")
    private String creatorUserId;
    @TableField(value = "CREATOR_USER_NAME")
    private String creatorUserName;
    @TableField(value = "LAST_MODIFY_TIME")
    private Date lastModifyTime;
    @TableField(value = "LAST_MODIFY_USER_ID")
    private String lastModifyUserId;
    @TableField(value = "DESCRIPTION")
    private String description;
    @TableField(value = "APPLY_YEAR")
    private Integer applyYear;
    @TableField(value = "APPLY_QUARTER")
    private Integer applyQuarter;
    @TableField(value = "FORM_ID")
    private String formId;
    @TableField(value = "DEPT_ID")
    private String deptId;
    @TableField(value = "DEPT_NAME")
    private String deptName;
    @TableField(value = "IS_SUMMATION")
    private Integer isSummation;
    @TableField(value = "enable_mark")
    private String enableMark;
    @TableField(value = "APPLY_TYPE")
    private String applyType;
    @TableField(value = "APPLY_TYPE_NAME")
    private String applyTypeName;
    @TableField(value = "APPLY_UPLOAD")
    private String applyUpload;
    @TableField(value = "COMPANY_ID")
    private String companyId;
    /**
     * BigDecimal keeps the total exact, with no binary floating-point rounding.
     */
    @TableField(value = "APPLY_TOTAL")
    private BigDecimal applyTotal;
    @TableField(value = "apply_Title")
    private String applyTitle;
}
