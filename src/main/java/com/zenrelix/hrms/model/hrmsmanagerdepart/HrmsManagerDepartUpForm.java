/*
 * Request body for creating or updating one record, bound from JSON by Jackson. Each @JsonProperty
 * pins the JSON key to the field's own name, and Lombok @Data supplies the accessors.
 */
package com.zenrelix.hrms.model.hrmsmanagerdepart;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class HrmsManagerDepartUpForm {
    private String id;
    @JsonProperty("status")
    private String status;
    private Map<String,List<String>> candidateList;
    /**
     * Date-like values arrive here as Long numbers, while the list query takes them as lists of
     * strings. Only creatorTime stays a String.
     */
    @JsonProperty("entryTime")
    private Long entryTime;
    @JsonProperty("moneyDeadline")
    private Long moneyDeadline;
    @JsonProperty("creatorTime")
    private String creatorTime;
    @JsonProperty("leaveType")
    private String leaveType;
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
}
