/*
 * Carries one count row, keyed by company, employee type and code, with Lombok accessors; each
 * @JsonProperty fixes the Jackson JSON key to match its field name.
 */
package com.zenrelix.hrms.model.HrmsEmployeArchiveCount;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class HrmsEmployeArchiveCountPo {
    @JsonProperty("companyName")
    private String companyName;

    @JsonProperty("employeeType")
    private String employeeType;

    @JsonProperty("enCode")
    private String enCode;

    /**
     * The count is held as a String, not a number.
     */
    @JsonProperty("totalCount")
    private String totalCount;
}
