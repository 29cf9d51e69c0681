/*
 * Maps one row of the hrms_manager_sign_application table to a MyBatis-Plus entity whose
 * accessors, equals, hashCode and toString come from Lombok. Audit columns (creator, last modifier
 * and their times), the application's own data (type, form number, reason, title, uploads), and
 * the creator's department and company IDs with their names all sit flat on the one row.
 */
package com.zenrelix.hrms.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * Each field is bound to an explicit upper-case column through TableId or TableField, so renaming
 * a Java field leaves the SQL column unchanged. Because isCeo is a String rather than a boolean,
 * Lombok names its accessors getIsCeo and setIsCeo.
 */
@Data
@TableName("hrms_manager_sign_application")
public class HrmsManagerSignApplicationEntity {

    /**
     * 修改时间
     */
    @TableField(value = "LAST_MODIFY_TIME")
    private Date lastModifyTime;
    /**
     * 修改用户
     */
    @TableField(value = "LAST_MODIFY_USER_ID")
    private String lastModifyUserId;
    /**
     * 创建时间
     */
    @TableField("CREATOR_TIME")
    private Date creatorTime;
    /**
     * 创建用户
     */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;
    /**
     * 备注
     */
    @TableField("DESCRIPTION")
    private String description;
    /**
     * ID
     */
    @TableId("ID")
    private String id;
    /**
     * OA类型
     */
    @TableField("OA_TYPE")
    private String oaType;
    /**
     * 表单单号
     */
    @TableField("FORM_ID")
    private String formId;
    /**
     * 申请事由
     */
    @TableField("APPLICATION_REASON")
    private String applicationReason;
    /**
     * 申请标题
     */
    @TableField("APPLICATION_TITLE")
    private String applicationTitle;
    /**
     * 附件
     */
    @TableField("OA_UPLOADS")
    private String oaUploads;
    /**
     * 创建人部门ID
     */
    @TableField("CREATOR_DEPT")
    private String creatorDept;
    /**
     * 部门总经理是否是自己
     */
    @TableField("IS_CEO")
    private String isCeo;
    /**
     * 所属地ID
     */
    @TableField("BELONG_COMPANY")
    private String belongCompany;
    /**
     * 创建人名称
     */
    @TableField("CREATOR_USER_NAME")
    private String creatorUserName;
    /**
     * 人员部门名称
     */
    @TableField("CREATOR_DEPT_NAME")
    private String creatorDeptName;
    /**
     * 所属地名称
     */
    @TableField("BELONG_COMPANY_NAME")
    private String belongCompanyName;
    /**
     * 所属公司id
     */
    @TableField("ENTRY_COMPANY")
    private String entryCompany;



}
