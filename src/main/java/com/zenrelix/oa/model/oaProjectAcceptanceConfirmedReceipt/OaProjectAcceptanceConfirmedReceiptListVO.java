/*
 * Carries one row of project acceptance confirmation receipt data for JSON output: Lombok's @Data
 * generates the accessors Jackson reads, each field is written under its @JsonProperty name, and
 * the two timestamps are rendered as formatted text in a fixed time zone.
 */
package com.zenrelix.oa.model.oaProjectAcceptanceConfirmedReceipt;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

@Data
public class OaProjectAcceptanceConfirmedReceiptListVO {
    private String id;

    @JsonProperty("projectId")
    private String projectId;

    @JsonProperty("projectCode")
    private String projectCode;

    @JsonProperty("projectName")
    private String projectName;

    @JsonProperty("contractId")
    private String contractId;

    @JsonProperty("contractCode")
    private String contractCode;

    @JsonProperty("contractName")
    private String contractName;

    @JsonProperty("customerId")
    private String customerId;

    /**
     * Held as a String, so the amount is written as a JSON string rather than a number.
     */
    @JsonProperty("contractAmount")
    private String contractAmount;

    @JsonProperty("salerId")
    private String salerId;

    @JsonProperty("salerAssistant")
    private String salerAssistant;

    @JsonProperty("projectHeader")
    private String projectHeader;

    @JsonProperty("returnAmount")
    private String returnAmount;

    @JsonProperty("contractType")
    private String contractType;

    @JsonProperty("description")
    private String description;

    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * The fixed GMT+8 zone ignores the server's default zone: an instant at 00:00:00 UTC is
     * written as 08:00:00 that day.
     */
    @JsonFormat(
            pattern = "yyyy-MM-dd HH:mm:ss",
            timezone = "GMT+8"
    )
    @JsonProperty("creatorTime")
    private Date creatorTime;

    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;

    @JsonFormat(
            pattern = "yyyy-MM-dd HH:mm:ss",
            timezone = "GMT+8"
    )
    @JsonProperty("lastModifyTime")
    private Date lastModifyTime;

    /**
     * A boxed Integer, so an unset state stays null instead of defaulting to 0.
     */
    @JsonProperty("flowState")
    private Integer flowState;

}
