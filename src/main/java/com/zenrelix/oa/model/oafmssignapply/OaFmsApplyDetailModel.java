/*
 * One JSON-bound detail row of plain strings; Lombok @Data generates its accessors, equals and
 * hashCode.
 */
package com.zenrelix.oa.model.oafmssignapply;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class OaFmsApplyDetailModel {

    @JsonProperty("projectName")
    private String projectName;

    @JsonProperty("endMount")
    private String endMount;

    @JsonProperty("changeMount")
    private String changeMount;

    @JsonProperty("parentId")
    private String parentId;

    /**
     * Keeps the JSON key as capital Id, since Jackson would otherwise derive id from the generated
     * getId accessor.
     */
    @JsonProperty("Id")
    private String Id;
}
