package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 等待发票
 *
 */
@Data
@TableName("OA_PROCURE_INVOICE_WAITING")
public class OaProcureInvoiceWaitingEntity {
    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 创建时间
     */
    @TableField("CREATOR_TIME")
    private Date creatorTime;

    /**
     * 创建用户
     */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    /**
     * 描述
     */
    @TableField("DESCRIPTION")
    private String description;

    /**
     * 采购合同编号
     */
    @TableField("BILL_NUMBER")
    private String billNumber;

    /**
     * 采购单号
     */
    @TableField("PROCURE_CODE")
    private String procureCode;

    /**
     * 供应商名称
     */
    @TableField("SUPPLIER_NAME")
    private String supplierName;

}
