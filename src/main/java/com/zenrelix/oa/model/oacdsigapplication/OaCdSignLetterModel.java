/*
 * Holds one letter's name and number; @JsonProperty pins each JSON key to the matching field name.
 */
package com.zenrelix.oa.model.oacdsigapplication;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class OaCdSignLetterModel {
    /**
     *  函件名称
     */
    @JsonProperty("letterName")
    private String letterName;
    /**
     * 函件号码
     */
    @JsonProperty("letterNumber")
    private String letterNumber;
}
