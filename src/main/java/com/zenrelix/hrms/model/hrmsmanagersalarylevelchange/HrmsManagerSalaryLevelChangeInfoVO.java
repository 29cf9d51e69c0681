/*
 * Holds one manager salary-level change record for JSON output. It has apply-side and change-side
 * department, job, band level and salary fields, plus leader and creator details. Lombok @Data
 * supplies the accessors that Jackson uses.
 */
package com.zenrelix.hrms.model.hrmsmanagersalarylevelchange;

import com.baomidou.mybatisplus.annotation.TableField;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

@Data
public class HrmsManagerSalaryLevelChangeInfoVO {
    @JsonProperty("id")
    private String id;

    @JsonProperty("applyUserId")
    private String applyUserId;

    @JsonProperty("changeDeptId")
    private String changeDeptId;

    @JsonProperty("changeDeptIdName")
    private String changeDeptIdName;

    @JsonProperty("changeJobId")
    private String changeJobId;

    @JsonProperty("changeBandLevel")
    private String changeBandLevel;

    @JsonProperty("effectiveDate")
    private String effectiveDate;

    @JsonProperty("applyUserLeader")
    private String applyUserLeader;

    @JsonProperty("applyUserLeaderName")
    private String applyUserLeaderName;

    @JsonProperty("changeUserSalary")
    private String changeUserSalary;

    /**
     * Unlike the string effectiveDate, this is a Long with no format annotation, so Jackson writes
     * it as a bare number.
     */
    @JsonProperty("applyJoinDate")
    private Long applyJoinDate;

    @JsonProperty("siLing")
    private String siLing;

    @JsonProperty("description")
    private String description;

    @JsonProperty("applyDeptId")
    private String applyDeptId;

    @JsonProperty("applyDeptIdName")
    private String applyDeptIdName;

    @JsonProperty("applyJobId")
    private String applyJobId;

    @JsonProperty("applyUserSalary")
    private String applyUserSalary;

    @JsonProperty("applyBandLevel")
    private String applyBandLevel;

    /**
     * Written as text in this pattern in the GMT+8 zone rather than the server's default zone.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;

    @JsonProperty("creatorUserId")
    private String creatorUserId;

    @TableField("subLeader")
    private String subLeader;

    @TableField("subLeaderName")
    private String subLeaderName;



}
