/*
 * Data holder that Jackson fills from, or writes to, a JSON body. It carries workflow fields
 * (status, task, flow, template), creator and last-modifier details, asset fields and display
 * names, all as plain values with no logic of its own.
 */
package com.zenrelix.oa.model.oaassetsexceedstandard;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field, and Jackson
 * binds through those accessors.
 */
@Data
public class OaAssetsExceedStandardUpForm {
    private String id;
    @JsonProperty("status")
    private Integer status;
    @JsonProperty("taskId")
    private String taskId;
    @JsonProperty("flowId")
    private String flowId;
    @JsonProperty("templateId")
    private String templateId;
    private Map<String , List<String>> candidateList;

    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * Held as a String, so deserialization does not parse or check a date format here.
     */
    @JsonProperty("creatorTime")
    private String creatorTime;

    @JsonProperty("creatorDeptId")
    private String creatorDeptId;
    @JsonProperty("lastModifyTime")
    private String lastModifyTime;

    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;

    @JsonProperty("assetsName")
    private String assetsName;

    @JsonProperty("assetsModel")
    private String assetsModel;

    @JsonProperty("applyType")
    private String applyType;

    @JsonProperty("applyDescription")
    private String applyDescription;

    @JsonProperty("description")
    private String description;
    @JsonProperty("creatorUserName")
    private String creatorUserName;
    @JsonProperty("creatorDeptName")
    private String creatorDeptName;
    @JsonProperty("applyTypeName")
    private String applyTypeName;

}
