/*
 * Maps one row of the oa_project_start_apply table to a Java object for MyBatis-Plus, with each
 * field bound to its column by annotation and ID as the primary key. Lombok's @Data generates the
 * getters, setters, equals, hashCode and toString. The creator, modifier and enabled-mark columns
 * are marked for MyBatis-Plus auto-fill on insert or update. Every other column is written only
 * from what the caller sets.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * Lombok builds accessor names by capitalising the field name, so aContactPerson gets
 * getAContactPerson and setAContactPerson; keep this in mind when searching for usages or binding
 * by property name.
 */
@Data
@TableName("oa_project_start_apply")
public class OaProjectStartApplyEntity {

    /** 主键 */
    @TableId("ID")
    private String id;
    /** 服务商id */
    @TableField("COMPANY_ID")
    private String companyId;
    /** 创建人的公司id */
    @TableField("CREATOR_COMPANY_ID")
    private String creatorCompanyId;
    /** 销售的公司id */
    @TableField("SALER_COMPANY_ID")
    private String salerCompanyId;
    @TableField("CUSTOMER_ID")
    private String customerId;
    /** 合同id */
    @TableField("CONTRACT_ID")
    private String contractId;
    /** 项目id */
    @TableField("PROJECT_ID")
    private String projectId;
    /** 施工地点 */
    @TableField("CONSTRUCTION_LOCATION")
    private String constructionLocation;
    /** 计划开始时间 */
    @TableField("START_DATE")
    private Date startDate;
    /** 预计完成时间 */
    @TableField("EXPECTED_COMPLETION_DATE")
    private Date expectedCompletionDate;
    /** 现场联系人姓名 */
    @TableField("A_CONTACT_PERSON")
    private String aContactPerson;
    /** 现场联系人电话 */
    @TableField("A_CONTACT_PHONE")
    private String aContactPhone;
    /** 现场联系人部门 */
    @TableField("A_CONTACT_DEPARTMENT")
    private String aContactDepartment;
    /** 售后主管联系人 */
    @TableField("AGENT_CONTACT_PERSON")
    private String agentContactPerson;
    /** 售后主管联系人电话 */
    @TableField("AGENT_CONTACT_PHONE")
    private String agentContactPhone;
    /** 服务器状况 */
    @TableField("HARDWARE_CONDITION")
    private String hardwareCondition;
    /** 电源状况 */
    @TableField("ELECTRICAL_CONDITION")
    private String electricalCondition;
    /** 软硬件对接状况 */
    @TableField("INTERFACE_CONDITION")
    private String interfaceCondition;
    /** 软件服务商 */
    @TableField("SOFTWARE_VENDOR")
    private String softwareVendor;
    /** 医院到货情况 */
    @TableField("ARRIVAL_STATUS")
    private String arrivalStatus;
    /** 项目现场备注 */
    @TableField("PROJECT_CONDITION_REMARKS")
    private String projectConditionRemarks;
    /** 产品业收 */
    @TableField("PRODUCT_INCOME_TYPE")
    private String productIncomeType;
    /** 授权模块 */
    @TableField("PRODUCT_AUTH_MODULE")
    private String productAuthModule;
    /** 二次定制功能 */
    @TableField("PRODUCT_CUSTOM_FUNCTION")
    private String productCustomFunction;
    /** 删除人id */
    @TableField("DELETE_USER_ID")
    private String deleteUserId;
    /** 修改人id */
    @TableField(value = "LAST_MODIFY_USER_ID",fill = FieldFill.UPDATE)
    private String lastModifyUserId;
    /** 修改时间 */
    @TableField(value = "LAST_MODIFY_TIME",fill = FieldFill.UPDATE)
    private Date lastModifyTime;
    /** 创建人id */
    @TableField(value = "CREATOR_USER_ID", fill = FieldFill.INSERT)
    private String creatorUserId;
    /** 创建时间 */
    @TableField(value = "CREATOR_TIME",fill = FieldFill.INSERT)
    private Date creatorTime;
    /**
     * This is an Integer rather than an int, so it stays null until the insert auto-fill or a
     * caller sets it; it is not filled again on update.
     */
    @TableField(value = "ENABLED_MARK",fill = FieldFill.INSERT)
    private Integer enabledMark;
    /**
     * DESCRIPTION and SORT_CODE have no fill rule; with MyBatis-Plus's default not-null field
     * strategy, a null here is left out of generated updates, so the stored value cannot be
     * cleared by setting null.
     */
    @TableField("DESCRIPTION")
    private String description;
    @TableField("SORT_CODE")
    private Integer sortCode;
    /** 状态 */
    @TableField("state")
    private String state;
    /** 合同形态 */
    @TableField("CONTRACT_LEVEL")
    private String contractLevel;
    /** 售后渠道代理商 */
    @TableField("AGENT_ID")
    private String agentId;
    /** 渠道代理商名称 */
    @TableField("AGENT_NAME")
    private String agentName;
    /**
     * The remaining columns follow the same rule: they have no fill, and they are saved only when
     * non-null.
     */
    @TableField("NO_CONTRACT_ID")
    private String noContractId;
    @TableField("RETURN_VISIT_USER")
    private String returnVisitUser;
    @TableField("RETURN_VISIT_PHONE")
    private String returnVisitPhone;
    @TableField("HOSPITAL_SERVER_CONFIG")
    private String hospitalServerConfig;
}
