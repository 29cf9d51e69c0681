/*
 * Binds the base fee amount from JSON as text, so Jackson does no number parsing.
 */
package com.zenrelix.oa.model.oaFeeStatementRecord;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class OaFeeStatementRecordCrForm {
    //基本费用
    @JsonProperty("baseFeeAmount")
    private String baseFeeAmount;
}
