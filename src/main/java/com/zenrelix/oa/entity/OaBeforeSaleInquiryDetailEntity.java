package com.zenrelix.oa.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 售前询价单子表
 *
 */
@Data
@TableName("OA_BEFORE_SALE_INQUIRY_DETAIL")
public class OaBeforeSaleInquiryDetailEntity {

    /**
     * id
     */
    @TableId("ID")
    private String id;

    /**
     * 创建时间
     */
    @TableField(value = "CREATOR_TIME")
    private Date creatorTime;

    /**
     * 采购人
     **/
    @TableField(value = "BUYER_ID")
    private String buyerId;

    /**
     * 售前询价单id
     **/
    @TableField(value = "PARENT_ID")
    private String parentId;

    /**
     * 物料名称
     */
    @TableField(value = "MATERIAL_NAME")
    private String materialName;

    /**
     * 物料品牌
     */
    @TableField(value = "MATERIAL_BRAND")
    private String materialBrand;

    /**
     * 型号规格
     */
    @TableField(value = "MATERIAL_MODEL")
    private String materialModel;

    /**
     * 物料信息
     */
    @TableField(value = "MATERIAL_DETAIL")
    private String materialDetail;

    /**
     * 物料单位
     */
    @TableField(value = "MATERIAL_UNIT")
    private String materialUnit;

    /**
     * 申请数量
     */
    @TableField(value = "APPLY_COUNT")
    private BigDecimal applyCount;

    /**
     * 是否需要供应商
     */
    @TableField(value = "IS_NEED_SUPPLIER")
    private String isNeedSupplier;

    /**
     * 描述
     */
    @TableField(value = "DESCRIPTION")
    private String description;

    /**
     * 申请保质期
     */
    @TableField(value = "APPLY_WARRANTY")
    private String applyWarranty;


    // 采购价格更新相关字段

    /**
     * 品牌
     */
    @TableField(value = "BUYER_BRAND")
    private String buyerBrand;

    /**
     * 型号
     */
    @TableField(value = "BUYER_MODEL")
    private String buyerModel;

    /**
     * 详细描述
     */
    @TableField(value = "BUYER_DETAIL")
    private String buyerDetail;

    /**
     * 采购价格
     */
    @TableField(value = "BUYER_PRICE")
    private BigDecimal buyerPrice;

    /**
     * 总价
     */
    @TableField(value = "BUYER_TOTAL")
    private String buyerTotal;

    /**
     * 保质期
     */
    @TableField(value = "BUYER_WARRANTY")
    private String buyerWarranty;

    /**
     * 交货时间
     */
    @TableField(value = "BUYER_DELIVERY")
    private String buyerDelivery;

    /**
     * 备注
     */
    @TableField(value = "BUYER_REMARKS")
    private String buyerRemarks;

    /**
     * 报价有效天数
     */
    @TableField(value = "QUOTATION_EXPIRY_DATE")
    private Integer quotationExpiryDate;

    /**
     * 供应商id
     */
    @TableField(value = "COMPANY_ID")
    private String companyId;

    /**
     * 申请人所属公司id
     */
    @TableField(value = "APPLY_COMPANY_ID")
    private String applyCompanyId;
}
