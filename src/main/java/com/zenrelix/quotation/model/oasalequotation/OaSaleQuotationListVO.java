/*
 * Holds one row of a sales quotation list for JSON exchange. Lombok's @Data generates the getters,
 * setters, equals, hashCode and toString. Jackson reads the annotations to name and format the
 * fields, and every @JsonProperty repeats its field's own name.
 */
package com.zenrelix.quotation.model.oasalequotation;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 商务报价单
 *
 */
@Data
public class OaSaleQuotationListVO {

    private String id;

    @JsonProperty("quotationProfitId")
    private String quotationProfitId;

    @JsonProperty("serialNumber")
    private String serialNumber;

    @JsonProperty("quotationProfitName")
    private String quotationProfitName;

    @JsonProperty("opportunityId")
    private String opportunityId;

    @JsonProperty("opportunityName")
    private String opportunityName;

    @JsonProperty("productType")
    private String productType;

    @JsonProperty("productId")
    private String productId;

    @JsonProperty("moneyUnit")
    private String moneyUnit;

    @JsonProperty("quotationUser")
    private String quotationUser;

    /**
     * This is written and parsed as a date only, in GMT+8, so the time of day is dropped; an
     * instant at 23:30 UTC appears as the next calendar day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @JsonProperty("quotationDate")
    private Date quotationDate;

    @JsonProperty("deliveryMethod")
    private String deliveryMethod;

    @JsonProperty("deliveryDate")
    private String deliveryDate;

    @JsonProperty("paymentMethod")
    private String paymentMethod;

    @JsonProperty("contactMethod")
    private String contactMethod;

    @JsonProperty("warrantyPeriod")
    private String warrantyPeriod;

    /**
     * The totals are strings, so nothing here checks that they are numeric or that they add up.
     */
    @JsonProperty("softwareTotalAmount")
    private String softwareTotalAmount;

    @JsonProperty("hardwareTotalAmount")
    private String hardwareTotalAmount;

    @JsonProperty("allAmount")
    private String allAmount;

    @JsonProperty("allAmountCapitalization")
    private String allAmountCapitalization;

    @JsonProperty("totalDiscount")
    private String totalDiscount;

    @JsonProperty("description")
    private String description;

    @JsonProperty("flowState")
    private Integer flowState;

    @JsonProperty("customerId")
    private String customerId;

    @JsonProperty("customerName")
    private String customerName;

    @JsonProperty("type")
    private String type;

    @JsonProperty("companyId")
    private String companyId;

    /**
     * Unlike quotationDate, this has no format and goes out as a plain JSON number.
     */
    @JsonProperty("creatorTime")
    private Long creatorTime;

    /**
     * BigDecimal keeps these values exact; Jackson writes them as JSON numbers by default.
     */
    @JsonProperty("implStandardCost")
    private BigDecimal implStandardCost; //实施-日标准费用

    @JsonProperty("devStandardDays")
    private BigDecimal devStandardDays; //研发-标准天数

    @JsonProperty("devStandardCost")
    private BigDecimal devStandardCost; //研发-日标准费用

}
