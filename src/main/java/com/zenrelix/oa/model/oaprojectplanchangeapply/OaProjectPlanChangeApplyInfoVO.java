/*
 * Holds one plan change request as a Lombok data object whose fields Jackson maps to JSON under
 * the listed names, pairing the plan's original start, end and acceptance times with the changed
 * ones.
 */
package com.zenrelix.oa.model.oaprojectplanchangeapply;

import com.zenrelix.oa.entity.OaAttachmentEntity;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class OaProjectPlanChangeApplyInfoVO {
    @JsonProperty("id")
    private String id;

    @JsonProperty("projectId")
    private String projectId;

    @JsonProperty("planId")
    private String planId;

    @JsonProperty("customerId")
    private String customerId;

    @JsonProperty("customerName")
    private String customerName;

    /**
     * The plan times are Long values with no format annotation, so Jackson writes them as plain
     * numbers, unlike creatorTime.
     */
    @JsonProperty("planStartTime")
    private Long planStartTime;

    @JsonProperty("planEndTime")
    private Long planEndTime;

    @JsonProperty("planAcceptanceTime")
    private Long planAcceptanceTime;

    /**
     * The changed times pair one for one with the three plan times above, in the same order.
     */
    @JsonProperty("changeStartTime")
    private Long changeStartTime;

    @JsonProperty("changeEndTime")
    private Long changeEndTime;

    @JsonProperty("changeAcceptanceTime")
    private Long changeAcceptanceTime;

    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * Jackson writes this as pattern text in GMT+8, so an instant at midnight UTC appears as
     * 08:00:00.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;

    @JsonProperty("projectHeader")
    private String projectHeader;

    @JsonProperty("regionalHead")
    private String regionalHead;

    @JsonProperty("description")
    private String description;

    @JsonProperty("attachmentList")
    private List<OaAttachmentEntity> attachmentList;
}
