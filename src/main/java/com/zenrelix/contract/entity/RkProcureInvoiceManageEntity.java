package com.zenrelix.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.util.Date;
import lombok.Data;

/**
 * 采购发票
 */
@Data
@TableName("RK_PROCURE_INVOICE_MANAGE")
public class RkProcureInvoiceManageEntity {
    /** 主键 */
    @TableId("ID")
    private String id;

    /** 采购主键 */
    @TableField("PROCURE_ID")
    private String procureId;

    /** 开票单位 */
    @TableField("APPLY_NAME")
    private String applyName;

    /** 发票号码 */
    @TableField("BILL_NUMBER")
    private String billNumber;

    /** 开票日期 */
    @TableField("INVOICE_DATE")
    private Date invoiceDate;
}
