/*
 * Maps one row of the outbound warehouse request table to a Java object for MyBatis-Plus, with
 * each field bound to its column by an annotation. A record carries the applicant and request
 * time, the customer and sales project as both name and id, the delivery date plus a separate text
 * delivery-date option, and status and approval columns. It also stores four attachment columns,
 * which are kept as plain strings. Yes/no answers such as whether payment or the contract has come
 * back are also held as strings, so the entity itself does not restrict their values.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString at compile time, and
 * MyBatis-Plus reads and fills the fields through them. The class has no final fields, so the
 * no-argument constructor that the mapper needs is still there. Only id is marked with TableId,
 * making it the primary key that by-id queries and updates use.
 */
@Data
@TableName("OA_WAREHOUSE_OUT_YLXSZX")
public class OaWarehouseOutEntity {
    /**
     * 主键
     */
    @TableId(value = "ID")
    private String id;
    /**
     * 申请人ID
     */
    @TableField(value = "CREATOR_USER_ID")
    private String creatorUserId;
    /**
     * 申请时间
     */
    @TableField(value = "CREATOR_TIME")
    private Date creatorTime;
    /**
     * 客户名称
     */
    @TableField(value = "CUSTOMER_NAME")
    private String customerName;
    /**
     * 客户id
     */
    @TableField(value = "CUSTOMER_ID")
    private String customerId;
    /**
     * 销售项目
     */
    @TableField(value = "PROJECT_NAME")
    private String projectName;
    /**
     * 销售项目id
     */
    @TableField(value = "PROJECT_ID")
    private String projectId;
    /**
     * 业务名称
     */
    @TableField(value = "BUSSINESS_NAME")
    private String bussinessName;
    /**
     * 业务担当
     */
    @TableField(value = "BUSSINESS_AREA")
    private String bussinessArea;
    /**
     * 出库日期
     */
    @TableField(value = "DELIVERY_DATE")
    private Date deliveryDate;
    /**
     * 是否回款
     */
    @TableField(value = "IS_BACK_MONEY")
    private String isBackMoney;
    /**
     * 是否回合同
     */
    @TableField(value = "IS_BACK_CONTRACT")
    private String isBackContract;
    /**
     * 出库证明附件
     */
    @TableField(value = "ATTACHMENTS_OUT")
    private String attachmentsOut;
    /**
     * 描述
     */
    @TableField(value = "DESCRIPTION")
    private String description;
    /**
     * 货物附件
     */
    @TableField(value = "ATTACHMENTS_PRODUCT")
    private String attachmentsProduct;
    /**
     * 询价单附件
     */
    @TableField(value = "ATTACHMENTS_INQUIRY")
    private String attachmentsInquiry;
    /**
     * 合同附件
     */
    @TableField(value = "ATTACHMENTS_CONTRACT")
    private String attachmentsContract;
    /**
     * 所属部门
     */
    @TableField(value = "BELONG_DEPT")
    private String belongDept;
    /**
     * 审批人
     */
    @TableField(value = "APPROVED_BY")
    private String approvedBy;
    /**
     * 货物类型
     */
    @TableField(value = "PRODUCT_TYPE")
    private String productType;
    /**
     * 出库时间选项
     */
    @TableField(value = "DELIVERY_DATE_CONTENT")
    private String deliveryDateContent;
    /**
     * 合同类型
     */
    @TableField(value = "CONTRACT_TYPE")
    private String contractType;
}
