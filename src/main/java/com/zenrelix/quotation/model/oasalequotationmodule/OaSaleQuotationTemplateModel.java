/*
 * Holds one quotation product line, linking a quotation to a template and a product with its price
 * figures.
 */
package com.zenrelix.quotation.model.oasalequotationmodule;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 报价产品
 */
@Data
public class OaSaleQuotationTemplateModel {
    @JsonProperty("id")
    private String id;
    @JsonProperty("quotationId")
    private String quotationId;
    /**
     * Template row this product line was built from.
     */
    @JsonProperty("quotationTemplateId")
    private String quotationTemplateId;
    @JsonProperty("templateName")
    private String templateName;
    @JsonProperty("productId")
    private String productId;
    /**
     * BigDecimal keeps discount, hourly rate and total exact, with no floating-point rounding.
     */
    @JsonProperty("warningDiscount")
    private BigDecimal warningDiscount;
    @JsonProperty("devHourPrice")
    private BigDecimal devHourPrice;
    @JsonProperty("totalAmount")
    private BigDecimal totalAmount;
    @JsonProperty("description")
    private String description;
}
