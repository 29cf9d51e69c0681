package com.zenrelix.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.math.BigDecimal;
import lombok.Data;

/**
 * 采购发票明细
 */
@Data
@TableName("RK_PROCURE_INVOICE_DETAIL_REL")
public class RkProcureInvoiceDetailRelEntity {
    /** 主键 */
    @TableId("ID")
    private String id;

    /** 发票主键 */
    @TableField("INVOICE_ID")
    private String invoiceId;

    /** 采购编号 */
    @TableField("PROCURE_CODE")
    private String procureCode;

    /** 物料编码 */
    @TableField("MATERIAL_CODE")
    private String materialCode;

    /** 明细名称 */
    @TableField("INVOICE_DETAIL_NAME")
    private String invoiceDetailName;

    /** 规格型号 */
    @TableField("SPECIFICATION_MODEL")
    private String specificationModel;

    /** 数量 */
    @TableField("NUMBER")
    private BigDecimal number;

    /** 价税合计 */
    @TableField("TOTAL_PRICE_TAX")
    private BigDecimal totalPriceTax;

    /** 入库流程主键 */
    @TableField("WAREHOUSE_WAITING_FLOW_ID")
    private String warehouseWaitingFlowId;

    /** 入库流程状态 */
    @TableField("WAREHOUSE_WAITING_FLOW_STATUS")
    private Integer warehouseWaitingFlowStatus;
}
