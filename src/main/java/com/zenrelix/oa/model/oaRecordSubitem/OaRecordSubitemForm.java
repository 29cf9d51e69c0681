/*
 * Carries one record subitem's fields as JSON, with Jackson binding each field by its property
 * name and Lombok's @Data generating the getters, setters, equals, hashCode and toString. Fields
 * absent from the JSON stay null, including the Integer counters and flags.
 */
package com.zenrelix.oa.model.oaRecordSubitem;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class OaRecordSubitemForm {
    
    
    @JsonProperty("id")
    private String id;
    
    @JsonProperty("recordName")
    private String recordName;
    
    @JsonProperty("fileCodeName")
    private String fileCodeName;
    
    @JsonProperty("choseType")
    private String choseType;
    
    @JsonProperty("recordId")
    private String recordId;
    
    @JsonProperty("recordSubitemName")
    private String recordSubitemName;
    
    @JsonProperty("subitemCode")
    private String subitemCode;
    
    @JsonProperty("subitemType")
    private String subitemType;
    
    private String subitemTypeName;
    
    @JsonProperty("number")
    private Integer number;
    
    @JsonProperty("changeNumber")
    private Integer changeNumber;
    
    @JsonProperty("isBorrow")
    private Integer isBorrow;
    
    @JsonProperty("isNewSubitem")
    private Integer isNewSubitem;
    
    @JsonProperty("pages")
    private Integer pages;
    
    @JsonProperty("accessory")
    private String accessory;
    
    @JsonProperty("recordPosition")
    private String recordPosition;
    
    @JsonProperty("subitemStates")
    private String subitemStates;
    
    private String subitemStatesName;
    
    @JsonProperty("borrowDate")
    private Date borrowDate;
    
    @JsonProperty("borrowType")
    private String borrowType;
    
    @JsonProperty("remark")
    private String remark;
    
    @JsonProperty("oaSubitemType2")
    private List<String> oaSubitemType2;
    
    /**
     * Written as "yyyy-MM-dd HH:mm:ss" in GMT+8, so an instant at 00:00:00 UTC appears as
     * "08:00:00" on that date.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;
    
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("lastModifyTime")
    private Date lastModifyTime;
    
    @JsonProperty("procureCode")
    private String procureCode;
    
    @JsonProperty("businessType")
    private String businessType;
}
