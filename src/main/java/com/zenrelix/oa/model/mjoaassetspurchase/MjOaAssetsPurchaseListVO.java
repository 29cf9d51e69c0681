/*
 * One row of an assets purchase listing; Jackson writes each field under the JSON name given, and
 * Lombok @Data generates the accessors.
 */
package com.zenrelix.oa.model.mjoaassetspurchase;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

@Data
public class MjOaAssetsPurchaseListVO {

    private String id;

    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * Written as a date only, in GMT+8, so the time of day is dropped; for example, an instant at
     * 20:00 UTC appears as the following calendar day.
     */
    @JsonFormat(pattern="yyyy-MM-dd",timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;

    @JsonProperty("creatorDeptId")
    private String creatorDeptId;

    @JsonProperty("purchasePurpose")
    private String purchasePurpose;

    @JsonProperty("description")
    private String description;

    @JsonProperty("companyId")
    private String companyId;

    @JsonProperty("flowState")
    private Integer flowState;

}
