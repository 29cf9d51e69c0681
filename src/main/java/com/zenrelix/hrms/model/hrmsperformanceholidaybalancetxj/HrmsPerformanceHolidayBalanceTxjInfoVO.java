/*
 * Mirrors the create form's fields plus an id, as a Lombok data class that Jackson serialises
 * under the same property names.
 */
package com.zenrelix.hrms.model.hrmsperformanceholidaybalancetxj;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class HrmsPerformanceHolidayBalanceTxjInfoVO {
    @JsonProperty("id")
    private String id;

    @JsonProperty("holidayId")
    private String holidayId;

    @JsonProperty("userid")
    private String userid;

    @JsonProperty("txjAdd")
    private String txjAdd;

    /**
     * Both dates stay Long, so JSON shows plain numbers rather than the list view's yyyy-MM-dd
     * strings.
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
