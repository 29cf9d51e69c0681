/*
 * Holds one project authorization record as a JSON view object. Each field is written under a JSON
 * key spelled the same as the field, and Lombok's @Data supplies the getters, setters, equals,
 * hashCode and toString that Jackson and callers rely on.
 */
package com.zenrelix.oa.model.oaProjectAuthorization;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class OaProjectAuthorizationInfoVO {
    @JsonProperty("id")
    private String id;
    @JsonProperty("customerId")
    private String customerId;
    @JsonProperty("agentId")
    private String agentId;
    @JsonProperty("projectId")
    private String projectId;
    /**
     * Only creatorTime has a pattern, and it is read and written in GMT+8, so midnight UTC appears
     * as 08:00:00 on the same day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;
    @JsonProperty("authorizedType")
    private String authorizedType;
    @JsonProperty("startDate")
    private Long startDate;
    @JsonProperty("endDate")
    private Long endDate;
    /**
     * authorizedDays and remainingDays are strings, so no numeric check or arithmetic applies to
     * them here.
     */
    @JsonProperty("authorizedDays")
    private String authorizedDays;
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    @JsonProperty("remainingDays")
    private String remainingDays;
    @JsonProperty("deptId")
    private String deptId;
    @JsonProperty("productId")
    private String productId;
    @JsonProperty("productCategory")
    private String productCategory;
    @JsonProperty("authorizedResult")
    private String authorizedResult;
    @JsonProperty("authorizedState")
    private String authorizedState;
    @JsonProperty("authorizedFile")
    private String authorizedFile;
    @JsonProperty("description")
    private String description;
    @JsonProperty("actualStartDate")
    private Long actualStartDate;
    @JsonProperty("actualEndDate")
    private Long actualEndDate;
    @JsonProperty("orgCode")
    private String orgCode;
    @JsonProperty("version")
    private String version;
    @JsonProperty("specialLabel")
    private String specialLabel;
    @JsonProperty("machineCode")
    private String machineCode;
    /**
     * The counts are boxed Integer, so a missing value stays null rather than becoming 0.
     */
    @JsonProperty("highScanNum")
    private Integer highScanNum;
    @JsonProperty("highShotNum")
    private Integer highShotNum;
    @JsonProperty("processNum")
    private Integer processNum;
    @JsonProperty("hospitalAccount")
    private String hospitalAccount;
    @JsonProperty("authorizeCode")
    private String authorizeCode;
    @JsonProperty("authorizedCustomerName")
    private String authorizedCustomerName;
    /**
     * BigDecimal keeps the amount as an exact decimal rather than a binary floating-point value.
     */
    @JsonProperty("authProjectAmount")
    private BigDecimal authProjectAmount;
    @JsonProperty("approver")
    private String approver;
    @JsonProperty("areaType")
    private String areaType;
    @JsonProperty("isReceivedState")
    private String isReceivedState;
}
