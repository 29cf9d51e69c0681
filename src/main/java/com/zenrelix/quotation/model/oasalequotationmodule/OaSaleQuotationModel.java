/*
 * Carries one quotation line as a Jackson-mapped data holder, tying a product, its template
 * module, quantity, prices and standard cost figures together. Lombok writes all of its accessors
 * and its equality.
 */
package com.zenrelix.quotation.model.oasalequotationmodule;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.math.BigDecimal;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so adding or
 * removing a field changes equality.
 */
@Data
public class OaSaleQuotationModel {

    /**
     * Each JSON key is pinned to its field name, so renaming a Java field keeps the wire key.
     */
    @JsonProperty("quotationId")
    private String quotationId;

    @JsonProperty("quotationTemplateId")
    private String quotationTemplateId;

    @JsonProperty("templateName")
    private String templateName;

    @JsonProperty("productType")
    private String productType;

    @JsonProperty("productId")
    private String productId;

    @JsonProperty("productName")
    private String productName;

    @JsonProperty("productCategoryId")
    private String productCategoryId;

    @JsonProperty("productCategoryName")
    private String productCategoryName;

    @JsonProperty("templateModuleId")
    private String templateModuleId;

    @JsonProperty("moduleName")
    private String moduleName;

    /**
     * A boxed Integer, so it stays null when the key is absent.
     */
    @JsonProperty("productNumber")
    private Integer productNumber;

    @JsonProperty("productUnit")
    private String productUnit;

    /**
     * These four price fields are kept as text, so any arithmetic must parse them first.
     */
    @JsonProperty("unitPrice")
    private String unitPrice;

    @JsonProperty("totalAmount")
    private String totalAmount;

    @JsonProperty("discount")
    private String discount;

    @JsonProperty("preferential")
    private String preferential;

    @JsonProperty("description")
    private String description;

    @JsonProperty("unitName")
    private String unitName;

    /**
     * BigDecimal keeps exact decimal values for the cost fields; each is null when absent.
     */
    @JsonProperty("unitImplCost")
    private BigDecimal unitImplCost;

    @JsonProperty("unitDevDay")
    private BigDecimal unitDevDay;

    @JsonProperty("unitDevCost")
    private BigDecimal unitDevCost;

    @JsonProperty("implStandardCost")
    private BigDecimal implStandardCost;

    @JsonProperty("devStandardDays")
    private BigDecimal devStandardDays;

    @JsonProperty("devStandardCost")
    private BigDecimal devStandardCost;

    @JsonProperty("channelPrice")
    private BigDecimal channelPrice;

    @JsonProperty("unitTemplatePrice")
    private BigDecimal unitTemplatePrice;

}
