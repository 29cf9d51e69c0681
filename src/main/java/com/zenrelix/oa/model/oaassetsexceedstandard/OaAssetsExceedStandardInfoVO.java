/*
 * Holds one application record for output, with audit ids and times, asset name and model, apply
 * type and descriptions, plus display names next to the user, department and apply-type ids.
 * Lombok @Data generates the accessors, and Jackson writes each field under the key given in
 * @JsonProperty.
 */
package com.zenrelix.oa.model.oaassetsexceedstandard;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

@Data
public class OaAssetsExceedStandardInfoVO {
    @JsonProperty("id")
    private String id;
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    /**
     * Jackson writes both date fields as text in this pattern using GMT+8, so an instant at
     * midnight UTC appears with hour 08.
     */
    @JsonProperty("creatorTime")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date creatorTime;
    @JsonProperty("creatorDeptId")
    private String creatorDeptId;
    @JsonProperty("lastModifyTime")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date lastModifyTime;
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
    /**
     * The name fields are filled separately from their matching id fields, and nothing in this
     * class keeps the two in step.
     */
    @JsonProperty("creatorUserName")
    private String creatorUserName;
    @JsonProperty("creatorDeptName")
    private String creatorDeptName;
    @JsonProperty("applyTypeName")
    private String applyTypeName;
}
