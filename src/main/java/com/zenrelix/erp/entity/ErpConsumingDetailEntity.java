package com.zenrelix.erp.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 领用出库明细
 */
@Data
@TableName("erp_consuming_detail")
public class ErpConsumingDetailEntity {

    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 申请id
     */
    @TableField("APPLY_ID")
    private String applyId;

    /**
     * 物料编码
     */
    @TableField("MATERIAL_CODE")
    private String materialCode;

    /**
     * 物料id
     */
    @TableField("ERP_MATERIAL_ID")
    private String erpMaterialId;

    /**
     * 采购计划id
     */
    @TableField("PLAN_ID")
    private String planId;

    /**
     * 领用数量
     */
    @TableField("AMOUNT")
    private Integer amount;

    /**
     * 已出库数量
     */
    @TableField("ALEARDY_OUT")
    private Integer aleardyOut;

    /**
     * 未出库数量
     */
    @TableField("NOT_OUT")
    private Integer notOut;

    /**
     * 收货地址
     */
    @TableField("ADDRESS")
    private String address;

    /**
     * 快递单号
     */
    @TableField("TRACKING_NUMBER")
    private String trackingNumber;

    /**
     * 联系人
     */
    @TableField("LIAISON")
    private String liaison;

    /**
     * 联系电话
     */
    @TableField("LIAISON_PHONE")
    private String liaisonPhone;

    /**
     * 创建人
     */
    @TableField("CREATOR_USER_ID")
    private String creatorUserId;

    /**
     * 创建时间
     */
    @TableField("CREATOR_TIME")
    private Date creatorTime;
}
