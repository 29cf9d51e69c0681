/*
 * Shapes one row of a listing for JSON output, as a Lombok data class whose Jackson names match
 * the fields and whose dates are typed as java.util.Date.
 */
package com.zenrelix.hrms.model.hrmsperformanceholidaybalancetxj;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

@Data
public class HrmsPerformanceHolidayBalanceTxjListVO {
    private String id;

    @JsonProperty("holidayId")
    private String holidayId;

    @JsonProperty("userid")
    private String userid;

    @JsonProperty("txjAdd")
    private String txjAdd;

    /**
     * Written as yyyy-MM-dd in GMT+8, so the time of day is dropped and the day shown follows that
     * zone: an instant at 20:00 UTC prints as the next day.
     */
    @JsonProperty("addDate")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date addDate;

    @JsonProperty("deadline")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date deadline;

    @JsonProperty("companyId")
    private String companyId;

    @JsonProperty("description")
    private String description;

    @JsonProperty("enabledMark")
    private String enabledMark;

}
