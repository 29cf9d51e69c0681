/*
 * Minimal list row that exposes only the id and choseType of a fee statement type.
 */
package com.zenrelix.oa.model.oafeestatementtype;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class OaFeeStatementTypeListVO {
    private String id;

    @JsonProperty("choseType")
    private String choseType;
}
