package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 开票录入发票明细
 */
@Data
@TableName("oa_sale_enter_project_detail")
public class OaSaleEnterProjectDetailEntity {

    /** 主键 */
    @TableId("ID")
    private String id;

    /** 开票申请id */
    @TableField("INVOICE_ID")
    private String invoiceId;

    /** 项目id */
    @TableField("PROJECT_ID")
    private String projectId;

    /** 所属公司 */
    @TableField("COMPANY_ID")
    private String companyId;

    /** 开票金额 */
    @TableField("INVOICE_AMOUNT")
    private BigDecimal invoiceAmount;

    /** 税额 */
    @TableField("TAX_AMOUNT")
    private BigDecimal taxAmount;

    /** 不含税金额 */
    @TableField("AMOUNT_EXCLUDING_TAX")
    private BigDecimal amountExcludingTax;

    /** 状态 */
    @TableField("ENABLE_MARK")
    private String enableMark;

    /** 创建人 */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    /** 创建时间 */
    @TableField("CREATOR_TIME")
    private Date creatorTime;

    /** 项目名称 */
    @TableField(exist = false)
    private String projectName;
}
