/*
 * One row of a contract review list with its id, creator, a creation time already held as text,
 * and an integer workflow state.
 */
package com.zenrelix.oa.model.oacontractreview;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class OaContractReviewListVO {
    private String id;

    @JsonProperty("creatorUserId")
    private String creatorUserId;

    @JsonProperty("creatorTime")
    private String creatorTime;

    @JsonProperty("flowState")
    private Integer flowState;
}
