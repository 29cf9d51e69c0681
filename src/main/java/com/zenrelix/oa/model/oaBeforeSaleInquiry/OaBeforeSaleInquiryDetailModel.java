/*
 * Carries one item of a pre-sale inquiry as JSON, pairing what the applicant asked for (material,
 * brand, model, unit, quantity, warranty) with what purchasing quoted back (brand, model, unit and
 * total price, warranty, delivery, remarks, quote expiry).
 */
package com.zenrelix.oa.model.oaBeforeSaleInquiry;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString, which Jackson uses for the
 * explicit JSON names. Every field, including prices, counts and dates, is a String, so nothing
 * here parses or checks them. Nothing ties buyerTotal to buyerPrice times applyCount either: a
 * price of "10" with a count of "3" can arrive with any total.
 */
@Data
public class OaBeforeSaleInquiryDetailModel {
    /**
     * 物料名称
     */
    @JsonProperty("materialName")
    private String materialName;
    /**
     * 品牌
     */
    @JsonProperty("materialBrand")
    private String materialBrand;
    /**
     * Model
     */
    @JsonProperty("materialModel")
    private String materialModel;
    /**
     * 描述
     */
    @JsonProperty("materialDetail")
    private String materialDetail;
    /**
     * 单位
     */
    @JsonProperty("materialUnit")
    private String materialUnit;
    /**
     * 是否需要供应商
     */
    @JsonProperty("isNeedSupplier")
    private String isNeedSupplier;
    /**
     * Description
     */
    @JsonProperty("description")
    private String description;
    /**
     * 申请方要求质保时间
     */
    @JsonProperty("applyWarranty")
    private String applyWarranty;
    /**
     * 采购品牌
     */
    @JsonProperty("buyerBrand")
    private String buyerBrand;
    /**
     * 采购Model
     */
    @JsonProperty("buyerModel")
    private String buyerModel;
    /**
     * 采购描述
     */
    @JsonProperty("buyerDetail")
    private String buyerDetail;
    /**
     * 采购单价
     */
    @JsonProperty("buyerPrice")
    private String buyerPrice;
    /**
     * 采购总价
     */
    @JsonProperty("buyerTotal")
    private String buyerTotal;
    /**
     * 采购保质期
     */
    @JsonProperty("buyerWarranty")
    private String buyerWarranty;
    /**
     * 采购交货时间
     */
    @JsonProperty("buyerDelivery")
    private String buyerDelivery;
    /**
     * 采购备注
     */
    @JsonProperty("buyerRemarks")
    private String buyerRemarks;
    /**
     * 报价有效期到
     */
    @JsonProperty("quotationExpiryDate")
    private String quotationExpiryDate;
    /**
     * 申请数量
     */
    @JsonProperty("applyCount")
    private String applyCount;
}
