/*
 * MyBatis-Plus entity for one row of table OA_MANUFACTURER_AUTHORIZATION. Each field maps to the
 * column named in its annotation. Besides audit columns for create, modify and delete, a row
 * stores ids and names for an opportunity, supplier, product and agent, an authorization date
 * range, mailing details and status flags. The class has no logic of its own.
 */
package com.zenrelix.tender.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * Lombok generates getters, setters, toString, and equals/hashCode over every field. Because the
 * hash changes whenever a field is set, an instance should not be mutated while it sits in a
 * hash-based set or map key.
 */
@Data
@TableName("OA_MANUFACTURER_AUTHORIZATION")
public class OaManufacturerAuthorizationEntity {
    /**
     * Marks the primary key column ID. No id type is given here, so MyBatis-Plus falls back to its
     * global id strategy when inserting.
     */
    @TableId("ID")
    private String id;

    /**
    * 描述
    */
    @TableField("DESCRIPTION")
    private String description;
    /**
    * 创建用户id
    */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;
    /**
    * 创建时间
    */
    @TableField("CREATOR_TIME")
    private Date creatorTime;
    /**
    * 最后修改用户id
    */
    @TableField("LAST_MODIFY_USER_ID")
    private String lastModifyUserId;
    /**
    * 最后修改时间
    */
    @TableField("LAST_MODIFY_TIME")
    private Date lastModifyTime;
    /**
    * 删除时间
    */
    @TableField("DELETE_TIME")
    private Date deleteTime;
    /**
    * 删除用户id
    */
    @TableField("DELETE_USER_ID")
    private String deleteUserId;
    /**
    * 是否有效
    */
    @TableField("ENABLED_MARK")
    private Integer enabledMark;
    /**
     * Stored as plain text beside creatorUserId. Nothing in this class keeps the name in step with
     * the id, so callers must set both.
     */
    @TableField("CREATOR_USER_NAME")
    private String creatorUserName;
    /**
    * 商机id
    */
    @TableField("OPPORTUNITY_ID")
    private String opportunityId;
    /**
    * 商机名称
    */
    @TableField("OPPORTUNITY_NAME")
    private String opportunityName;
    /**
    * 供应商id
    */
    @TableField("SUPPLIER_ID")
    private String supplierId;
    /**
    * 供应商名称
    */
    @TableField("SUPPLIER_NAME")
    private String supplierName;
    /**
     * 项目名称
     */
    @TableField("PROJECT_NAME")
    private String projectName;
    /**
     * 产品id
     */
    @TableField("PRODUCT_ID")
    private String productId;
    /**
    * 产品名称
    */
    @TableField("PRODUCT_NAME")
    private String productName;
    /**
    * 授权开始日期
    */
    @TableField("AUTHORIZATION_START_DATE")
    private Date authorizationStartDate;
    /**
    * 授权结束日期
    */
    @TableField("AUTHORIZATION_END_DATE")
    private Date authorizationEndDate;
    /**
    * 是否邮寄
    */
    @TableField("IS_SEND")
    private String isSend;
    /**
    * 邮寄地址
    */
    @TableField("SEND_ADDRESS")
    private String sendAddress;
    /**
    * 单据编码
    */
    @TableField("form_code")
    private String formCode;
    /**
     * Producer
     */
    @TableField("producer")
    private String producer;
    /**
    * 授权状态
    */
    @TableField("authorization_statue")
    private String authorizationStatue;
    /**
    * 公司id
    */
    @TableField("company_id")
    private String companyId;
    /**
    * 导入标识
    */
    @TableField("import_flag")
    private String importFlag;
    /**
     * 支持人员id
     */
    @TableField("SUPPORT_USER_ID")
    private String supportUserId;
    /**
     * OA附件列表
     */
    @TableField("oa_attachment_list")
    private String oaAttachmentList;
    /**
     * 代理ID
     */
    @TableField("AGENT_ID")
    private String agentId;
    /**
     * 代理商
     */
    @TableField("AGENT_NAME")
    private String agentName;
}
