/*
 * Gives the row shape for list results that Jackson serializes. Unlike the info object, its dates
 * are Date values written as yyyy-MM-dd text, and it adds a flowState.
 */
package com.zenrelix.hrms.model.hrmsmanagerdepart;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

@Data
public class HrmsManagerDepartListVO  {

    private String id;
    /**
     * The pattern drops the time of day and uses a fixed GMT+8 offset. A Date at 17:00 UTC is
     * 01:00 the next day in GMT+8, so it is written as the following calendar day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @JsonProperty("entryTime")
    private Date entryTime;
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @JsonProperty("moneyDeadline")
    private Date moneyDeadline;
    @JsonProperty("creatorTime")
    private String creatorTime;
    @JsonProperty("leaveType")
    private String leaveType;
    @JsonProperty("leaveWhich")
    private String leaveWhich;
    @JsonProperty("handleUser")
    private String handleUser;
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @JsonProperty("handleDate")
    private Date handleDate;
    @JsonProperty("description")
    private String description;
    /**
     * 流程状态
     */
    @JsonProperty("flowState")
    private Integer flowState;
}
