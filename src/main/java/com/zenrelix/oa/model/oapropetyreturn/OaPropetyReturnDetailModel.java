/*
 * Holds one returned item as a JSON-mapped record: its borrow-detail link, name, configuration,
 * finance code, return status and place, and borrow and return timings. Lombok @Data generates the
 * accessors, equals, hashCode and toString.
 */
package com.zenrelix.oa.model.oapropetyreturn;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class OaPropetyReturnDetailModel {
    private String id;
    @JsonProperty("borrowDetailId")
    private String borrowDetailId;
    @JsonProperty("propetyName")
    private String propetyName;
    @JsonProperty("detailConfiguration")
    private String detailConfiguration;
    @JsonProperty("financeCode")
    private String financeCode;
    @JsonProperty("returnStatus")
    private String returnStatus;
    @JsonProperty("returnStatusIllustrate")
    private String returnStatusIllustrate;
    @JsonProperty("returnPlace")
    private String returnPlace;
    /**
     * Timings and day counts are boxed Long, so a missing value stays null instead of defaulting
     * to zero.
     */
    @JsonProperty("borrowDate")
    private Long borrowDate;
    @JsonProperty("returnDate")
    private Long returnDate;
    @JsonProperty("returnOverdueDays")
    private Long returnOverdueDays;
    @JsonProperty("borrowDays")
    private Long borrowDays;

}
