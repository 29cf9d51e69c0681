package com.zenrelix.erp.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 出入库记录
 */
@Data
@TableName("erp_storage_records")
public class ErpStorageRecordsEntity {

    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 仓库id
     */
    @TableField("WAREHOUSE_ID")
    private String warehouseId;

    /**
     * 物料编码
     */
    @TableField("MATERIAL_CODE")
    private String materialCode;

    /**
     * 数量
     */
    @TableField("AMOUNT")
    private Integer amount;

    /**
     * 单价
     */
    @TableField("PRICE")
    private BigDecimal price;

    /**
     * 类型
     */
    @TableField("TYPE")
    private String type;

    /**
     * 批次
     */
    @TableField("BATCH")
    private String batch;

    /**
     * 申请单号
     */
    @TableField("APPLY_CODE")
    private String applyCode;

    /**
     * 合同id
     */
    @TableField("CONTRACT_ID")
    private String contractId;

    /**
     * 公司id
     */
    @TableField("COMPANY_ID")
    private String companyId;

    /**
     * 出入库日期
     */
    @TableField("OUTBOUND_DATE")
    private Date outboundDate;
}
