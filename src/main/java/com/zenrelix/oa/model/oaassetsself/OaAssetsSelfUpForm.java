/*
 * Holds the fields of an update form for a self-owned asset record as a mutable bean. Lombok's
 * @Data generates getters, setters, equals, hashCode and toString, and Jackson binds JSON keys to
 * fields through @JsonProperty.
 */
package com.zenrelix.oa.model.oaassetsself;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class OaAssetsSelfUpForm {
    private String id;

    @JsonProperty("status")
    private Integer status;

    @JsonProperty("taskId")
    private String taskId;

    @JsonProperty("flowId")
    private String flowId;

    @JsonProperty("templateId")
    private String templateId;

    /**
     * Maps each key to a list of strings and has no pinned JSON name, so Jackson uses the name
     * taken from its accessor.
     */
    private Map<String, List<String>> candidateList;

    @JsonProperty("creatorDeptId")
    private String creatorDeptId;

    @JsonProperty("creatorUserId")
    private String creatorUserId;

    @JsonProperty("creatorBand")
    private String creatorBand;

    @JsonProperty("creatorJob")
    private String creatorJob;

    @JsonProperty("creatorTime")
    private Long creatorTime;

    /**
     * The dates are held as Long numbers and the subsidy values as strings, so this class does no
     * date or number parsing.
     */
    @JsonProperty("buyDate")
    private Long buyDate;

    @JsonProperty("stopDate")
    private Long stopDate;

    @JsonProperty("subsidyMonth")
    private String subsidyMonth;

    @JsonProperty("subsidyAmount")
    private String subsidyAmount;

    @JsonProperty("attachments")
    private String attachments;

    @JsonProperty("description")
    private String description;

}
