/*
 * Maps one row of the oa_project_transfer_aftersale_apply table onto a Java object through
 * MyBatis-Plus annotations, with Lombok @Data generating getters, setters, equals, hashCode and
 * toString. Each field is bound to the column named in its annotation, so renaming a Java field
 * leaves the SQL unchanged, but a renamed column must be edited here. The five audit fields are
 * declared for automatic fill on insert or update instead of being set by callers.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 项目转移售后申请表
 */
@Data
@TableName("oa_project_transfer_aftersale_apply")
public class OaProjectTransferAftersaleApplyEntity {

    /**
     * Primary key on column ID; no id type is given, so key generation follows the MyBatis-Plus
     * global configuration.
     */
    @TableId("ID")
    private String id;

    @TableField("PROJECT_ID")
    private String projectId;

    /**
     * The transfer and checklist flags are boxed Integer, so an unset flag stays null, which is
     * distinct from any numeric value.
     */
    @TableField("IS_TRANSFER_CONTRACT")
    private Integer isTransferContract;

    @TableField("IS_TRANSFER_MEETING")
    private Integer isTransferMeeting;

    @TableField("IS_TRANSFER_PLAN")
    private Integer isTransferPlan;

    @TableField("IS_TRANSFER_CHANGE")
    private Integer isTransferChange;

    @TableField("IS_TRANSFER_POINT")
    private Integer isTransferPoint;

    @TableField("IS_TRANSFER_PHOTO")
    private Integer isTransferPhoto;

    @TableField("IS_UPGRADE_PACKAGE")
    private Integer isUpgradePackage;

    @TableField("IS_DONGLE_PHOTO")
    private Integer isDonglePhoto;

    @TableField("PROJECT_PROBLEM")
    private String projectProblem;

    /**
     * Declared for fill on update only, so a freshly inserted row keeps whatever the caller set,
     * usually null.
     */
    @TableField(value = "LAST_MODIFY_USER_ID",fill = FieldFill.UPDATE)
    private String lastModifyUserId;

    @TableField(value = "LAST_MODIFY_TIME",fill = FieldFill.UPDATE)
    private Date lastModifyTime;

    /**
     * Declared for fill on insert only; later updates do not refill the creator fields.
     */
    @TableField(value = "CREATOR_USER_ID",fill = FieldFill.INSERT)
    private String creatorUserId;

    @TableField(value = "CREATOR_TIME",fill = FieldFill.INSERT)
    private Date creatorTime;

    /**
     * Also filled on insert, so the initial value comes from the fill mechanism rather than from
     * the caller.
     */
    @TableField(value = "ENABLED_MARK",fill = FieldFill.INSERT)
    private Integer enabledMark;

    @TableField("DESCRIPTION")
    private String description;

    @TableField("PRODUCT")
    private String product;

    @TableField("ASSISTANTS_USER")
    private String assistantsUser;

    @TableField("AFTER_SALES_PERSON")
    private String afterSalesPerson;

    /**
     * The annotation value is used verbatim as the column name, so this lowercase name must match
     * the database's identifier case rules.
     */
    @TableField("after_sales_manager")
    private String afterSalesManager;

    @TableField("PROJECT_HEADER")
    private String projectHeader;

    @TableField("after_sales_assistant")
    private String afterSalesAssistant;

    @TableField("DEPARTMENT")
    private String department;

    @TableField("DEPARTMENT_TREE")
    private String departmentTree;

    @TableField("CUSTOMER_CONTACT_NAME")
    private String customerContactName;

    @TableField("CUSTOMER_CONTACT_DEPT")
    private String customerContactDept;

    @TableField("CUSTOMER_CONTACT_PHONE")
    private String customerContactPhone;

    @TableField("PRODUCT_SERVER_USER")
    private String productServerUser;

    @TableField("PRODUCT_SERVER_PASSWORD")
    private String productServerPassword;

    @TableField("DATABASE_IP")
    private String databaseIp;

    @TableField("DATABASE_USER")
    private String databaseUser;

    @TableField("DATABASE_PASSWORD")
    private String databasePassword;

    @TableField("DATABASE_VERSION")
    private String databaseVersion;

    @TableField("BS_USER_ACCOUNT")
    private String bsUserAccount;

    @TableField("BS_USER_PASSWORD")
    private String bsUserPassword;

    @TableField("BS_VERSION")
    private String bsVersion;

    /**
     * Two more boxed Integer flags, nullable like the ones above.
     */
    @TableField("IS_AUTO_BAK")
    private Integer isAutoBak;

    @TableField("IS_IMPORT_HISTORY")
    private Integer isImportHistory;

    @TableField("INTERFACE_DOCKING_METHOD")
    private String interfaceDockingMethod;

    @TableField("OTHER_DOCKING_METHOD")
    private String otherDockingMethod;

    @TableField("AUTO_BAR_METHOD")
    private String autoBarMethod;

    @TableField("IMPORT_TIME_DESCRIPTION")
    private String importTimeDescription;

    @TableField("INTERFACE_DOCKING_DESCRIPTION")
    private String interfaceDockingDescription;

    @TableField("PROJECT_PROGRESS_DESCRIPTION")
    private String projectProgressDescription;

    @TableField("CUSTOMIZED_DESCRIPTION")
    private String customizedDescription;

    @TableField("INHERENT_QUESTION_HANDLE_DESCRIPTION")
    private String inherentQuestionHandleDescription;

    /**
     * Lowercase column name used verbatim, the same as after_sales_manager above.
     */
    @TableField("server_ip")
    private String serverIp;
}
