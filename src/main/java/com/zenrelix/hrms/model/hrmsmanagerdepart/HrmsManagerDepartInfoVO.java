/*
 * Holds one record's fields for Jackson to read or write, with Lombok's @Data generating the
 * getters, setters, equals, hashCode and toString. Each @JsonProperty key repeats its field name,
 * so renaming a field in Java leaves its JSON key unchanged.
 */
package com.zenrelix.hrms.model.hrmsmanagerdepart;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class HrmsManagerDepartInfoVO {

    /**
     * 主键
     */
    @JsonProperty("id")
    private String id;
    /**
     * entryTime, moneyDeadline, handleDate and lastWorkTime are Long numbers while creatorTime is
     * a String, so clients must read these two kinds of time value differently.
     */
    @JsonProperty("entryTime")
    private Long entryTime;
    @JsonProperty("moneyDeadline")
    private Long moneyDeadline;
    @JsonProperty("creatorTime")
    private String creatorTime;
    @JsonProperty("leaveType")
    private String leaveType;
    @JsonProperty("leaveTypeName")
    private String leaveTypeName;
    @JsonProperty("leaveWhich")
    private String leaveWhich;
    @JsonProperty("handleUser")
    private String handleUser;
    @JsonProperty("handleDate")
    private Long handleDate;
    @JsonProperty("description")
    private String description;
    @JsonProperty("lastWorkTime")
    private Long lastWorkTime;
    @JsonProperty("attachments")
    private String attachments;
    @JsonProperty("creatorDeptId")
    private String creatorDeptId;
    @JsonProperty("creatorDeptOneId")
    private String creatorDeptOneId;
}
