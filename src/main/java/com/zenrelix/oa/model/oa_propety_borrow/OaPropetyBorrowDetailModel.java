/*
 * Holds one borrowed property's detail row for JSON exchange; Lombok's @Data generates getters,
 * setters, equals, hashCode and toString.
 */
package com.zenrelix.oa.model.oa_propety_borrow;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class OaPropetyBorrowDetailModel {

    @JsonProperty("propetyName")
    private String propetyName;

    @JsonProperty("detailConfiguration")
    private String detailConfiguration;

    @JsonProperty("financeCode")
    private String financeCode;

    @JsonProperty("accessPlace")
    private String accessPlace;

    @JsonProperty("applyDate")
    private Long applyDate;

    @JsonProperty("realityDate")
    private Long realityDate;

    /**
     * This is a boxed Integer, so when the flag is absent it stays null rather than defaulting to
     * zero.
     */
    @JsonProperty("isBorrow")
    private Integer isBorrow;

}
