/*
 * Carries one office-supplies application for JSON output, together with its detail rows. Lombok
 * generates the accessors, equals/hashCode, toString and the no-arg constructor, so Jackson can
 * build and fill it. Each field maps to the JSON key named in its @JsonProperty.
 */
package com.zenrelix.oa.model.oaofficesuppliesapplication;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;
import java.util.List;

@Data
@NoArgsConstructor
public class OaOfficeSuppliesApplicationInfoVO {
    @JsonProperty("id")
    private String id;
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    @JsonProperty("creatorUserName")
    private String creatorUserName;
    /**
     * Dates are written as "yyyy-MM-dd HH:mm:ss" in GMT+8, so an instant of 00:00 UTC is output as
     * 08:00 on the same day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;
    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("lastModifyTime")
    private Date lastModifyTime;
    @JsonProperty("deptId")
    private String deptId;
    @JsonProperty("applyYear")
    private String applyYear;
    @JsonProperty("applyQuarter")
    private String applyQuarter;
    @JsonProperty("description")
    private String description;
    /**
     * Boxed Integer, so an unset value stays null instead of defaulting to 0.
     */
    @JsonProperty("isSummation")
    private Integer isSummation;
    /**
     * The detail rows are nested under this key as a JSON array.
     */
    @JsonProperty("oaOfficeSuppliesApplicationDetailList")
    private List<OaOfficeSuppliesApplicationDetailModel> oaOfficeSuppliesApplicationDetailList;
    /**
     * 申请类型
     */
    @JsonProperty("applyType")
    private String applyType;
    /**
     * 申请附件
     */
    @JsonProperty("applyUpload")
    private String applyUpload;
    /**
     * 申请类型名称
     */
    @JsonProperty("applyTypeName")
    private String applyTypeName;
    @JsonProperty("applyTotal")
    private String applyTotal;
    /**
     * 申请标题
     */
    @JsonProperty("applyTitle")
    private String applyTitle;
}
