package com.zenrelix.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.util.Date;
import lombok.Data;

/**
 * 合同开票明细
 */
@Data
@TableName("RK_CONTRACT_INVOICE_DETAIL")
public class RkContractInvoiceDetailEntity {
    /** 主键 */
    @TableId("ID")
    private String id;

    /** 开票主键 */
    @TableField("INVOICE_ID")
    private String invoiceId;

    /** 开票日期 */
    @TableField("INVOICE_DATE")
    private Date invoiceDate;

    /** 来源 */
    @TableField("SOURCE")
    private String source;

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

    /** 创建用户 */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;
}
