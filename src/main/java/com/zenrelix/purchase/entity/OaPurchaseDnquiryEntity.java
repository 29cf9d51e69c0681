/*
 * Maps one row of the OA_PURCHASE_DNQUIRY table to an object through MyBatis-Plus annotations, and
 * Lombok's @Data generates the getters, setters, equals, hashCode and toString. A row ties an
 * inquiry to its project, customer, owning company and salesperson, purchase request and chosen
 * supplier. It keeps separate choice reasons and results for the business department and for the
 * demander, alongside the general ones. Each column name is given explicitly in @TableField, so
 * renaming a Java field does not change the column it maps to, but editing an annotation string
 * does. The column names mix upper snake case, camel case and lower case with underscores, so each
 * must match the table exactly. The supplier price is held as a String, so any arithmetic on it
 * needs a parse first.
 */
package com.zenrelix.purchase.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 询价信息
 */
@Data
@TableName("OA_PURCHASE_DNQUIRY")
public class OaPurchaseDnquiryEntity {

    /**
     * Primary key mapped to the ID column as a String. No IdType is given, so how the key is
     * filled on insert follows the MyBatis-Plus global id setting.
     */
    @TableId(value = "ID")
    private String id;
    /**   创建时间         */
    @TableField("CREATOR_TIME")
    private Date creatorTime;
    /**    创建用户      */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    /**  项目id  */
    @TableField("PROJECT_ID")
    private String projectId;
    /**   表单id     */
    @TableField("FORM_ID")
    private String formId;
    /**  项目编号  */
    @TableField("PROJECT_CODE")
    private String projectCode;

    /**  项目名称  */
    @TableField("PROJECT_NAME")
    private String projectName;
    /**   客户id       */
    @TableField("CUSTOMER_ID")
    private String customerId;
    /**   客户名称      */
    @TableField("CUSTOMER_NAME")
    private String customerName;
    /**   行业类型      */
    @TableField("INDUSTRY_TYPE")
    private String industryType;
    /**   地域类型      */
    @TableField("AREA_TYPE")
    private String areaType;
    /**   归属公司id     */
    @TableField("COMPANY_ID")
    private String companyId;
    /**   归属销售id     */
    @TableField("SALER_ID")
    private String salerId;
    /**   归属销售名称    */
    @TableField("SALER_NAME")
    private String salerName;
    /**    采购申请id     */
    @TableField("PROCURE_ID")
    private String procureId;
    /**   采购申请编号    */
    @TableField("PROCURE_CODE")
    private String procureCode;
    /**   采购申请名称    */
    @TableField("PROCURE_NAME")
    private String procureName;
    /**  供应商名称  */
    @TableField("SUPPLIER_NAME")
    private String supplierName;
    /**   采购员id       */
    @TableField("BUYER_ID")
    private String buyerId;
    /**    选择理由    */
    @TableField("CHOOSE_REASON")
    private String chooseReason;
    /**    选择结果    */
    @TableField("CHOOSE_RESULTS")
    private String chooseResults;
    /**    询价单id   */
    @TableField("INQUIRY_ID")
    private String inquiryId;
    /**    供应商选择结果     */
    @TableField("CHOOSE_RESULTS_SUPPLIER")
    private String chooseResultsSupplier;
    /**   选用供应商     */
    @TableField("CHOOSE_SUPPLIER")
    private String chooseSupplier;
    /**  选用供应商单价     */
    @TableField("CHOOSE_SUPPLIER_PRICE")
    private String chooseSupplierPrice;
    /**    需求员id     */
    @TableField("DEMANDER_ID")
    private String demanderId;
    /**   商务部选择理由 */
    @TableField("businessChooseReason")
    private String businessChooseReason;
    /**   商务部选择结果  */
    @TableField("businessChooseResults")
    private String businessChooseResults;
    /**   需求员选择理由 */
    @TableField("demanderChooseReason")
    private String demanderChooseReason;
    /**   需求员选择结果  */
    @TableField("demanderChooseResults")
    private String demanderChooseResults;
    /**   商务部负责人  */
    @TableField("business_Leader")
    private String businessLeader;
    /**   启用标识     */
    @TableField("enable_mark")
    private Integer enableMark;
}
