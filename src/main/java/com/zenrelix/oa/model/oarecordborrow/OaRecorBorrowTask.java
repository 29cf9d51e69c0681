/*
 * Holds one borrowed item for a borrow-task view, serialized by Jackson; fileName and fileCode use
 * the snake_case keys file_name and file_code, unlike the camelCase keys of the other fields.
 */
package com.zenrelix.oa.model.oarecordborrow;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * Lombok generates accessors, equals, hashCode and toString; residueNumber and overdue are boxed
 * Integers, so unset values are null rather than zero.
 */
@Data
public class OaRecorBorrowTask {

    /***档案名称*/
    @JsonProperty("recordName")
    private String recordName;

    /***子项名称*/
    @JsonProperty("subitemName")
    private String subitemName;

    /***文件名称*/
    @JsonProperty("file_name")
    private String fileName;

    /***文件编号*/
    @JsonProperty("file_code")
    private String fileCode;

    /***档案编号*/
    @JsonProperty("subitemId")
    private String subitemId;

    /***借出时间*/
    @JsonProperty("borrowDate")
    private LocalDateTime borrowDate;

    /***剩余天数*/
    @JsonProperty("residueNumber")
    private Integer residueNumber;

    /***是否逾期*/
    @JsonProperty("overdue")
    private Integer overdue;

    /**申请人*/
    @JsonProperty("creatorUserId")
    private String creatorUserId;

}
