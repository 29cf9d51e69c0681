/*
 * Maps one row of the OA_FRAMEWORK_AGREEMENT_APPLY table to a MyBatis-Plus entity that holds
 * customer, contract, sales-staff and department data for a framework agreement application.
 * Lombok's @Data generates the accessors, equals, hashCode and toString. Most code columns have a
 * separate name column beside them, and nothing here derives one from the other, so whoever writes
 * a row must set both. The audit columns carry FieldFill strategies, which MyBatis-Plus applies
 * only through a registered MetaObjectHandler.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The table name and each column name are given explicitly, so renaming a Java field does not
 * change the database mapping, but renaming an annotation value does.
 */
@TableName("OA_FRAMEWORK_AGREEMENT_APPLY")
@Data
public class OaFrameworkAgreementApplyEntity {
    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**收入类型*/
    @TableField("INCOME_TYPE")
    private String incomeType;

    /**合同类型*/
    @TableField("CONTRACT_TYPE")
    private String contractType;

    /**行业分类*/
    @TableField("INDUSTRY_TYPE")
    private String industryType;

    /**中介人公司名称*/
    @TableField("AGENT_NAME")
    private String agentName;

    /**客户名称*/
    @TableField("CUSTOMER_NAME")
    private String customerName;

    /**客户地址*/
    @TableField("CUSTOMER_ADDRESS")
    private String customerAddress;

    /**客户地区*/
    @TableField("CUSTOMER_REGION")
    private String customerRegion;

    /**客户地区名称*/
    @TableField("CUSTOMER_REGION_NAME")
    private String customerRegionName;

    /**客户省份region*/
    @TableField("CUSTOMER_PROV")
    private String customerProv;
    /**客户省份名称*/
    @TableField("CUSTOMER_PROV_NAME")
    private String customerProvName;

    /**客户城市*/
    @TableField("CUSTOMER_CITY")
    private String customerCity;
    /**客户城市Name*/
    @TableField("CUSTOMER_CITY_NAME")
    private String customerCityName;

    /**合同名称*/
    @TableField("CONTRACT_NAME")
    private String contractName;

    /**合同编码*/
    @TableField("CONTRACT_CODE")
    private String contractCode;

    /**商机关联*/
    @TableField("OPPORTUNITY_ID")
    private String opportunityId;

    /**报价单获取*/
    @TableField("QUOTATION_ID")
    private String quotationId;

    /**利润列表获取ID*/
    @TableField("QUOTATION_PROFIT_ID")
    private String quotationProfitId;

    /**合同总金额*/
    @TableField("CONTRACT_AMOUNT")
    private BigDecimal contractAmount;

    /**是否印花*/
    @TableField("IS_STAMP_TYPE")
    private String isStampType;

    /**开始时间*/
    @TableField("START_CONTRACT_TIME")
    private Date startContractTime;

    /**到期时间*/
    @TableField("END_CONTRACT_TIME")
    private Date endContractTime;

    /**业务员ID*/
    @TableField("SALES_ID")
    private String salesId;

    /**业务员*/
    @TableField("SALES_NAME")
    private String salesName;

    /**部门树*/
    @TableField("DEPARTMENT_TREE")
    private String departmentTree;

    /**部门树名称*/
    @TableField("DEPARTMENT_TREE_NAME")
    private String departmentTreeName;

    /**付款说明*/
    @TableField("PAYMENT_DESCRIPTION")
    private String paymentDescription;

    /**所属部门*/
    @TableField("SALES_DEPARTMENT")
    private String salesDepartment;

    /**所属部门名称*/
    @TableField("SALES_DEPARTMENT_NAME")
    private String salesDepartmentName;

    /**所属一级部门*/
    @TableField("SALES_DEPARTMENT_ONE")
    private String salesDepartmentOne;

    /**所属一级部门名称*/
    @TableField("SALES_DEPARTMENT_ONE_NAME")
    private String salesDepartmentOneName;

    /**所属大区*/
    @TableField("REGION")
    private String region;

    /**所属大区名称*/
    @TableField("REGION_NAME")
    private String regionName;

    /**
     * 最后修改用户
     */
    @TableField(value = "LAST_MODIFY_USER_ID", fill = FieldFill.UPDATE)
    private String lastModifyUserId;
    /**
     * 最后修改时间
     */
    @TableField(value = "LAST_MODIFY_TIME", fill = FieldFill.UPDATE)
    private Date lastModifyTime;

    /**
     * These two creator columns are filled only on insert, while the last-modify pair above is
     * filled only on update. A freshly inserted row therefore has null last-modify values unless
     * the caller sets them.
     */
    @TableField(value = "CREATOR_USER_ID", fill = FieldFill.INSERT)
    private String creatorUserId;
    /**
     * 创建时间
     */
    @TableField(value = "CREATOR_TIME", fill = FieldFill.INSERT)
    private Date creatorTime;

    /**
     * There is no fill strategy here, unlike the creator user and time columns, so this value is
     * stored only if the caller sets it before the insert.
     */
    @TableField("CREATOR_DEPT_ID")
    private String creatorDeptId;

    /**
     * This column and the two company columns after it are plain mappings with no fill. The entity
     * does not link them to one another.
     */
    @TableField("COMPANY_ID")
    private String companyId;

    @TableField("CREATOR_COMPANY_ID")
    private String creatorCompanyId;

    /**
     * The name is kept exactly as the column SALER_COMPANY_ID spells it.
     */
    @TableField("SALER_COMPANY_ID")
    private String salerCompanyId;
}
