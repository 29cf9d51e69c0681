/*
 * Holds a record's fields as a Lombok data class whose JSON property names match the field names;
 * unlike the info view, it has no id.
 */
package com.zenrelix.hrms.model.hrmsperformanceholidaybalancetxj;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class HrmsPerformanceHolidayBalanceTxjCrForm {
    @JsonProperty("holidayId")
    private String holidayId;

    @JsonProperty("userid")
    private String userid;

    @JsonProperty("txjAdd")
    private String txjAdd;

    /**
     * Dates travel as raw Long numbers, with no formatting applied.
     */
    @JsonProperty("addDate")
    private Long addDate;

    @JsonProperty("deadline")
    private Long deadline;

    @JsonProperty("companyId")
    private String companyId;

    @JsonProperty("description")
    private String description;

    @JsonProperty("enabledMark")
    private String enabledMark;

}
