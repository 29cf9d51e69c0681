/*
 * Holds one supplier quote row for a purchase as a plain JSON-bound bean with thirteen String
 * fields, including prices, discount and margin. No value is parsed or computed here, so any
 * arithmetic on these figures happens wherever they are read.
 */
package com.zenrelix.purchase.model.oapurchasednquiry;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over all fields, and Jackson
 * reads and writes them under keys identical to the field names.
 */
@Data
public class OaPurchaseDnquiryDetailModel {

    /**
     * 供应商名称
     */
    @JsonProperty("supplierName")
    private String supplierName;

    /**
     * 采购名称
     */
    @JsonProperty("purchaseName")
    private String purchaseName;

    /**
     * 代理级别
     */
    @JsonProperty("agentLevel")
    private String agentLevel;

    /**
     * 销售价格
     */
    @JsonProperty("salePrice")
    private String salePrice;

    /**
     * 折扣
     */
    @JsonProperty("discount")
    private String discount;

    /**
     * 采购价格
     */
    @JsonProperty("purchasePrice")
    private String purchasePrice;

    /**
     * 利润空间
     */
    @JsonProperty("profitMargin")
    private String profitMargin;

    /**
     * 账期
     */
    @JsonProperty("accountingPeriod")
    private String accountingPeriod;

    /**
     * 交货期
     */
    @JsonProperty("delivery")
    private String delivery;

    /**
     * 联系人
     */
    @JsonProperty("linkPerson")
    private String linkPerson;

    /**
     * 推荐人
     */
    @JsonProperty("recommender")
    private String recommender;

    /**
     * 货源属性(采购类型)
     */
    @JsonProperty("sourceType")
    private String sourceType;


    /**
     * Identifier kept as text under the key id; like every field here, it stays null when the key
     * is absent from incoming JSON.
     */
    @JsonProperty("id")
    private String id;

}
