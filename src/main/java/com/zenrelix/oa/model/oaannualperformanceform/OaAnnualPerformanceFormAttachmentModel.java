/*
 * Holds one row of an annual performance attachment as JSON-mapped text fields; Lombok's @Data
 * generates the accessors, equals, hashCode and toString.
 */
package com.zenrelix.oa.model.oaannualperformanceform;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class OaAnnualPerformanceFormAttachmentModel {

    @JsonProperty("annualTarget")
    private String annualTarget;
    @JsonProperty("keyResultDescription")
    private String keyResultDescription;
    /**
     * Kept as a String, so nothing in this class checks that the weight is numeric.
     */
    @JsonProperty("targetWeight")
    private String targetWeight;
    @JsonProperty("dataProvision")
    private String dataProvision;
    @JsonProperty("id")
    private String id;
}
