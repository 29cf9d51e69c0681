/*
 * Update form holding a record id and a fee amount, which Jackson reads from the JSON key
 * baseFeeAmount.
 */
package com.zenrelix.oa.model.oaFeeStatementRecord;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class OaFeeStatementRecordUpForm {
    private String id;
    /**
     * 手续费
     */
    @JsonProperty("baseFeeAmount")
    private String baseFeeAmount;
}
