/*
 * Holds per-category employee counts for an archive overview as nullable Long values, each
 * serialized under the explicit JSON name set on it.
 */
package com.zenrelix.hrms.model.hrmsemployearchive;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class HrmsEmployeArchiveOverviewCount {
    @JsonProperty("entryCount")
    private Long entryCount; //入职预办
    private Long sortCode;
    /**
     * Keeps the key as cEmail instead of the cemail Jackson would take from getCEmail.
     */
    @JsonProperty("cEmail")
    private String cEmail;
    @JsonProperty("regularCount")
    private Long regularCount;//转正员工
    @JsonProperty("transferCount")
    private Long transferCount;//转岗员工
    @JsonProperty("departCount")
    private Long departCount;//离职员工
}
