/*
 * Form holding one choseType value, read from the JSON key of the same name.
 */
package com.zenrelix.oa.model.oafeestatementtype;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class OaFeeStatementTypeCrForm {
    @JsonProperty("choseType")
    private String choseType;
}
