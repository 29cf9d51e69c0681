/*
 * Holds one borrowing entry of a record sub-item as a plain Jackson-mapped bean, with Lombok @Data
 * generating the accessors, equals, hashCode and toString. It carries the item and file identity,
 * who borrowed and from which department, how many, the kind and purpose of the borrow, two dates
 * and two integer flags.
 */
package com.zenrelix.oa.model.oaRecord;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.time.LocalDateTime;

@Data
public class OaRecordBorrpwDetail {

    @JsonProperty("subitemId")
    private String subitemId;

    @JsonProperty("recordSubitemName")
    private String recordSubitemName;

    /**
     * The file name and code use snake_case JSON keys, while every other property here keeps its
     * camelCase name.
     */
    @JsonProperty("file_name")
    private String fileName;

    @JsonProperty("file_code")
    private String fileCode;

    @JsonProperty("creatorUserId")
    private String creatorUserId;

    @JsonProperty("department")
    private String department;

    @JsonProperty("number")
    private Integer number;

    @JsonProperty("borrowType")
    private String borrowType;

    @JsonProperty("borrowUse")
    private String borrowUse;

    /**
     * The pattern carries only year, month and day, so JSON for this and borrowDate holds a date
     * without any time of day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone="GMT+8")
    @JsonProperty("creatorTime")
    private LocalDateTime creatorTime;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone="GMT+8")
    @JsonProperty("borrowDate")
    private LocalDateTime borrowDate;

    @JsonProperty("isStates")
    private Integer isStates;

    @JsonProperty("isReturned")
    private Integer isReturned;
}
