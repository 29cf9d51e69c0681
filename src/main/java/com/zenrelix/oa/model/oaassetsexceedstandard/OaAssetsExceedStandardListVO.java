/*
 * Describes one row of a list of asset requests, as serialized by Jackson. Lombok's @Data
 * generates getters, setters, equals, hashCode and toString. Each @JsonProperty fixes the JSON key
 * to the field's own name.
 */
package com.zenrelix.oa.model.oaassetsexceedstandard;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

@Data
public class OaAssetsExceedStandardListVO {
    private String id;

    @JsonProperty("creatorUserId")
    private String creatorUserId;

    /**
     * Both timestamps serialize as text in this pattern at a fixed GMT+8 offset, so the JSON shows
     * the same clock time whatever the server's zone.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;

    @JsonProperty("creatorDeptId")
    private String creatorDeptId;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("lastModifyTime")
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
     * A boxed Integer, so an unset state stays null rather than becoming 0.
     */
    @JsonProperty("flowState")
    private Integer flowState;

    @JsonProperty("creatorUserName")
    private String creatorUserName;

    @JsonProperty("creatorDeptName")
    private String creatorDeptName;

    @JsonProperty("applyTypeName")
    private String applyTypeName;
}
