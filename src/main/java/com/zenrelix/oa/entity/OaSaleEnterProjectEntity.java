/*
 * Holds one row of oa_sale_enter_project, which links an invoice, a contract and a project within
 * a company, together with the applied and actual invoice amounts for that link. MyBatis-Plus maps
 * each annotated field to its named column, and Lombok's @Data generates the accessors, equals,
 * hashCode and toString. The last three fields are marked exist = false, so they are never read
 * from or written to this table and only carry project details set by other code.
 */
package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 入账和项目关联
 *
 */
@Data
@TableName("oa_sale_enter_project")
public class OaSaleEnterProjectEntity {

    /**
     * Primary key mapped to column ID. MyBatis-Plus uses this field for its by-id select, update
     * and delete calls.
     */
    @TableId("ID")
    private String id;

    /**
     * 企业
     */
    @TableField("COMPANY_ID")
    private String companyId;

    /**
     * 开票id
     */
    @TableField("INVOICE_ID")
    private String invoiceId;

    /**
     * 合同id
     */
    @TableField("CONTRACT_ID")
    private String contractId;

    /**
     * 项目id
     */
    @TableField("PROJECT_ID")
    private String projectId;

    /**
     * 申请开票金额
     */
    @TableField("APPLY_INVOICE_AMOUNT")
    private BigDecimal applyInvoiceAmount;

    /**
     * 开票金额
     */
    @TableField("INVOICE_AMOUNT")
    private BigDecimal invoiceAmount;

    /**
     * 最后修改人用户
     */
    @TableField("LAST_MODIFY_USER_ID")
    private String lastModifyUserId;

    /**
     * 最后修改时间
     */
    @TableField("LAST_MODIFY_TIME")
    private Date lastModifyTime;

    /**
     * 创建人用户
     */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    /**
     * 创建时间
     */
    @TableField("CREATOR_TIME")
    private Date creatorTime;

    /**
     * 删除标志
     */
    @TableField("ENABLE_MARK")
    private String enableMark;

    /**
     * 项目名称
     */
    @TableField(exist = false)
    private String projectName;
    /**
     * 项目编码
     */
    @TableField(exist = false)
    private String projectCode;
    /**
     * 项目金额
     */
    @TableField(exist = false)
    private BigDecimal projectAmount;

}
