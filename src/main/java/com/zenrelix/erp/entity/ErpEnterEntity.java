package com.zenrelix.erp.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.util.Date;

/**
 * 物料入库单
 */
@Data
@TableName("erp_enter")
public class ErpEnterEntity {

    /**
     * 主键
     */
    @TableId("ID")
    private String id;

    /**
     * 物料编码
     */
    @TableField("CODE")
    private String code;

    /**
     * 物料名称
     */
    @TableField("FULL_NAME")
    private String fullName;

    /**
     * 物料属性
     */
    @TableField("PROPERTIES")
    private String properties;

    /**
     * 品牌
     */
    @TableField("BRAND")
    private String brand;

    /**
     * 型号
     */
    @TableField("MODEL")
    private String model;

    /**
     * 税率
     */
    @TableField("APPLY_TAX_RATE")
    private String applyTaxRate;

    /**
     * 采购数量
     */
    @TableField("NUMBER")
    private String number;

    /**
     * 单价
     */
    @TableField("PRICE")
    private String price;

    /**
     * 采购合同名称
     */
    @TableField("PROCURENAME")
    private String procurename;

    /**
     * 采购合同编号
     */
    @TableField("PROCURECODE")
    private String procurecode;

    /**
     * 采购员
     */
    @TableField("BUYER")
    private String buyer;

    /**
     * 已收货数量
     */
    @TableField("RECEIVE_NUMBER")
    private String receiveNumber;

    /**
     * 已验收数量
     */
    @TableField("CHECK_NUMBER")
    private String checkNumber;

    /**
     * 已退货数量
     */
    @TableField("RETREAT_NUMBER")
    private String retreatNumber;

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
