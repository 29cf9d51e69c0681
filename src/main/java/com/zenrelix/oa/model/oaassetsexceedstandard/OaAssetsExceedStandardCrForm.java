/*
 * Request body for creating an assets-exceed-standard form, combining workflow fields, audit
 * fields and the asset application itself; Lombok's @Data supplies the accessors Jackson uses.
 */
package com.zenrelix.oa.model.oaassetsexceedstandard;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class OaAssetsExceedStandardCrForm {

    /**
     * Integer rather than int, so a missing status stays null instead of becoming zero.
     */
    @JsonProperty("status")
    private Integer status;
    @JsonProperty("taskId")
    private String taskId;
    @JsonProperty("flowId")
    private String flowId;
    @JsonProperty("templateId")
    private String templateId;
    private Map<String, List<String>> candidateList;

    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * The timestamps are plain strings, so no date parsing or format check happens in this class.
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
