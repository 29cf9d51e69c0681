/*
 * Maps one row of oa_sale_enter to a MyBatis-Plus entity, linking a company, an output invoice and
 * a contract with who issued and who registered the invoice and when. Each field binds to the
 * column named in its annotation.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * Unlike the sub-item entity, none of the audit fields here has a fill strategy, so creator and
 * last-modify values are stored only when the caller sets them.
 */
@Data
@TableName("oa_sale_enter")
public class OaSaleEnterEntity {
    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 公司ID
     */
    @TableField("COMPANY_ID")
    private String companyId;

    /**
     * 销项发票
     */
    @TableField("INVOICE_ID")
    private String invoiceId;

    /**
     * 合同ID
     */
    @TableField("CONTRACT_ID")
    private String contractId;

    /**
     * 开票人
     */
    @TableField("INVOICE_PERSON")
    private String invoicePerson;

    /**
     * 发票时间
     */
    @TableField("INVOICE_DATE")
    private Date invoiceDate;

    /**
     * 登记人
     */
    @TableField("REGISTER_PERSON")
    private String registerPerson;

    /**
     * 登记时间
     */
    @TableField("REGISTER_DATE")
    private Date registerDate;

    /**
     * LAST_MODIFY_USER_ID
     */
    @TableField("LAST_MODIFY_USER_ID")
    private String lastModifyUserId;

    /**
     * LAST_MODIFY_TIME
     */
    @TableField("LAST_MODIFY_TIME")
    private Date lastModifyTime;

    /**
     * CREATOR_USER_ID
     */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    /**
     * CREATOR_TIME
     */
    @TableField("CREATOR_TIME")
    private Date creatorTime;

    /**
     * ENABLE_MARK
     */
    @TableField("ENABLE_MARK")
    private String enableMark;
}
