/*
 * Carries one seal-company record for JSON output. Lombok @Data generates the accessors, equals,
 * hashCode and toString, and Jackson writes each field under the key in its @JsonProperty, which
 * here always matches the field name.
 */
package com.zenrelix.oa.model.oasealcompany;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

@Data
public class OaSealCompanyInfoVO {
    @JsonProperty("id")
    private String id;
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    @JsonProperty("creatorUserName")
    private String creatorUserName;
    /**
     * Written and read as text in year-month-day hour:minute:second form in the GMT+8 zone, not as
     * a numeric timestamp, so the shown time does not depend on the server's zone.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;
    @JsonProperty("deptId")
    private String deptId;
    @JsonProperty("companyName")
    private String companyName;
    @JsonProperty("encode")
    private String encode;
    @JsonProperty("companyNameAs")
    private String companyNameAs;
    @JsonProperty("description")
    private String description;
    @JsonProperty("enabledMark")
    private String enabledMark;
    /**
     * An Integer rather than an int, so a missing value stays null instead of becoming zero.
     */
    @JsonProperty("sortCode")
    private Integer sortCode;
    @JsonProperty("useDept")
    private String useDept;
    @JsonProperty("sealManagerId")
    private String sealManagerId;
    @JsonProperty("leaderId")
    private String leaderId;
    @JsonProperty("accountId")
    private String accountId;
    @JsonProperty("cashierId")
    private String cashierId;
    @JsonProperty("sealManager")
    private String sealManager;
    @JsonProperty("leader")
    private String leader;
    @JsonProperty("account")
    private String account;
    @JsonProperty("cashier")
    private String cashier;


}
