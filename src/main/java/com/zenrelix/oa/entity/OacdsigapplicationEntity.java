/*
 * Maps one row of table oa_cd_sign_application to a Java object for MyBatis-Plus, binding each
 * field by annotation to the upper-case column it names, so renaming a Java field does not change
 * which column it reads or writes. Lombok generates accessors, equals, hashCode and toString from
 * all fields, so any field added here joins equality and the string form.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

@Data
@TableName("oa_cd_sign_application")
public class OacdsigapplicationEntity {
    /**
     * Lombok's getter returns the stored Date itself, so changing that object alters this entity
     * too; the same holds for every Date field.
     */
    @TableField("LAST_MODIFY_TIME")
    private Date lastModifyTime;
    @TableField("LAST_MODIFY_USER_ID")
    private String lastModifyUserId;
    @TableField("CREATOR_TIME")
    private Date creatorTime;
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;
    @TableField("DESCRIPTION")
    private String description;
    /**
     * Primary key column ID, held as a String, so ids compare as text.
     */
    @TableId("ID")
    private String id;
    @TableField("OA_TYPE")
    private String oaType;
    @TableField("FORM_ID")
    private String formId;
    @TableField("APPLICATION_REASON")
    private String applicationReason;
    @TableField("APPLICATION_TITLE")
    private String applicationTitle;
    @TableField("OA_UPLOADS")
    private String oaUploads;
    @TableField("CREATOR_DEPT")
    private String creatorDept;
    @TableField("LETTER_NUMBER")
    private String letterNumber;
    @TableField("BACK_LETTER_NUMBER")
    private String backLetterNumber;
    /**
     * Kept as a String rather than a Boolean, so whatever text the column holds passes through
     * unchanged.
     */
    @TableField("IS_CEO")
    private String isCeo;
    @TableField("SEAL_TYPE")
    private String sealType;

    // 发文日期
    @TableField("OFFICE_DOCUMENT_PUBLISH_DATE")
    private Date officeDocumentPublishDate;
    // 截文日期
    @TableField("OFFICE_DOCUMENT_STOP_DATE")
    private Date officeDocumentStopDate;
    // 可见人员
    @TableField("SEE_EMPLOYEE")
    private String seeEmployee;
    // 可见部门
    @TableField("SEE_DEPARTMENT")
    private String seeDepartment;
    // 全员可见
    @TableField("ALL_SEE")
    private Integer allSee;
    // 发文字号
    @TableField("OFFICIAL_DOCUMENT_ISSUANCE")
    private String officialDocumentIssuance;
    // 发文种类
    @TableField("OFFICIAL_DOCUMENT_TYPE")
    private String officialDocumentType;
    /**
     * Also a String, like isCeo and whetherMultiple, so callers must compare it as text.
     */
    @TableField("ENABLE_MARK")
    private String enableMark;
    @TableField("FLOW_TYPE")
    private String flowType;
    @TableField("DEPARTMENT_HEAD")
    private String departmentHead;
    @TableField("MULTIPLE_DEPARTMENT")
    private String multipleDepartment;
    @TableField("MULTIPLE_DEPARTMENT_HEAD")
    private String multipleDepartmentHead;
    // 拟定目的
    @TableField("FORMULATE_GOAL")
    private String formulateGoal;
    // 拟定内容
    @TableField("FORMULATE_CONTENT")
    private String formulateContent;
    // 发文对象
    @TableField("RELEASE_OBJECT")
    private String releaseObject;
    @TableField("FLOW_NUMBER")
    private String flowNumber;
    @TableField("WHETHER_MULTIPLE")
    private String whetherMultiple;


    // 多对象，用户
    @TableField("SENDING_RANGE_USER")
    private String sendingRangeUser;
    // 多对象，部门
    @TableField("SENDING_RANGE_DEPT")
    private String sendingRangeDept;
    // 多对象 类型
    @TableField("SENDING_RANGE_TYPE")
    private String sendingRangeType;

    /**
     * Stored as String, so its values are not checked against any fixed set here.
     */
    @TableField("SIGN_TYPE")
    private String signType;
    //    公司id
    @TableField("COMPANY_ID")
    private String companyId;
}
