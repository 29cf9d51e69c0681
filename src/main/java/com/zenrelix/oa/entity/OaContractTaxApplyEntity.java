/*
 * Maps one row of table oa_contract_tax_apply to a MyBatis-Plus entity, with Lombok @Data
 * generating its accessors, equals, hashCode and toString. Each persisted field names its column
 * explicitly, so Java field names never decide the column names. The amount fields use BigDecimal.
 * The creator user and time fields are filled by MyBatis-Plus on insert, while the last-modify
 * fields carry no fill setting and must be set by the caller.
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
 * @description 合同税额立项管理
 */
@Data
@TableName("oa_contract_tax_apply")
public class OaContractTaxApplyEntity {
    /**
     * 主键
     */
    @TableId("ID")
    private String id;
    /**
     * 合同主键
     */
    @TableField("CONTRACT_ID")
    private String contractId;
    /**
     * Not a column: exist = false keeps MyBatis-Plus from including this field in its generated
     * inserts, updates and selects. It therefore stays null after a standard query unless code or
     * a custom result mapping sets it.
     */
    @TableField(exist = false)
    private String procureId;
    /**
     * 税率主键
     */
    @TableField("TAX_ID")
    private String taxId;
    /**
     * 税率名称
     */
    @TableField("TAX_NAME")
    private String taxName;
    /**
     * 立项金额
     */
    @TableField("ITEM_AMOUNT")
    private BigDecimal itemAmount;
    /**
     * 未税金额
     */
    @TableField("ITEM_EXCLUDING_TAX")
    private BigDecimal itemExcludingTax;

    /**
     * 税额
     */
    @TableField("ITEM_TAX_AMOUNT")
    private BigDecimal itemTaxAmount;

    /**
     * 发票类型
     */
    @TableField("INVOICE_TYPE")
    private String invoiceType;

    /**
     * 删除人
     */
    @TableField("DELETE_USER_ID")
    private String deleteUserId;
    /**
     * 删除时间
     */
    @TableField("DELETE_TIME")
    private Date deleteTime;

    /**
     * 最后修改人
     */
    @TableField("LAST_MODIFY_USER_ID")
    private String lastModifyUserId;
    /**
     * 最后修改时间
     */
    @TableField("LAST_MODIFY_TIME")
    private Date lastModifyTime;
    /**
     * 创建人
     */
    @TableField(value = "CREATOR_USER_ID",fill = FieldFill.INSERT)
    private String creatorUserId;
    /**
     * 创建时间
     */
    @TableField(value = "CREATOR_TIME",fill = FieldFill.INSERT)
    private Date creatorTime;
    /**
     * 有效标志
     */
    @TableField("ENABLED_MARK")
    private Integer enabledMark;

    /**
     * 排序码
     */
    @TableField("SORT_CODE")
    private Long sortCode;
    /**
     * 说明
     */
    @TableField("DESCRIPTION")
    private String description;

    /**
     * 税类型
     */
    @TableField("TAX_TYPE")
    private String taxType;

    /**
     * 费用类型
     */
    @TableField("COST_TYPE")
    private String costType;
}
