/*
 * JSON form carrying one archive id; Lombok's @Data generates accessors, equals and toString.
 */
package com.zenrelix.hrms.model.hrmsemployearchivework;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class HrmsEmployeArchiveWorkCrForm {

    @JsonProperty("archiveId")
    private String archiveId;

}
