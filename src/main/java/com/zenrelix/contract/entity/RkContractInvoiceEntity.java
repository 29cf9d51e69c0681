package com.zenrelix.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * 合同开票
 */
@Data
@TableName("RK_CONTRACT_INVOICE")
public class RkContractInvoiceEntity {
    /** 主键 */
    @TableId("ID")
    private String id;

    /** 经办人 */
    @TableField("HANDLED_BY")
    private String handledBy;

    /** 业务员 */
    @TableField("SALER_NAME")
    private String salerName;

    /** 状态 */
    @TableField("STATE")
    private String state;

    /** 开票金额 */
    @TableField("INVOICE_AMOUNT")
    private BigDecimal invoiceAmount;

    /** 税额 */
    @TableField("TAX_AMOUNT")
    private BigDecimal taxAmount;

    /** 不含税金额 */
    @TableField("AMOUNT_EXCLUDING_TAX")
    private BigDecimal amountExcludingTax;

    /** 是否收票 */
    @TableField("IS_RECEIVER")
    private Integer isReceiver;

    /** 有效标志 */
    @TableField("ENABLED_MARK")
    private Integer enabledMark;

    /** 创建时间 */
    @TableField("CREATOR_TIME")
    private Date creatorTime;

    /** 合同主键 */
    @TableField("CONTRACT_ID")
    private String contractId;

    /** 所属公司 */
    @TableField("COMPANY_ID")
    private String companyId;

    /** 代理商主键 */
    @TableField("AGENT_ID")
    private String agentId;

    /** 客户主键 */
    @TableField("CUSTOMER_ID")
    private String customerId;

    /** 业务员 */
    @TableField("SALER_ID")
    private String salerId;

    /** 税率 */
    @TableField("RATE")
    private String rate;

    /** 发票类型 */
    @TableField("INVOICE_TYPE")
    private String invoiceType;

    /** 创建用户 */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;
}
