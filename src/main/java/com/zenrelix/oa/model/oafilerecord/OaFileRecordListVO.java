/*
 * Holds one file record row for list responses as a Lombok-generated bean that Jackson serializes.
 * Explicit JSON keys pin each field's name. Several coded fields (choseType, recordPattern,
 * recordStatus, secrecyLevel, relationType) travel next to a matching *Name field, so one object
 * carries both the code and its display text. Attached files come along as a nested list.
 */
package com.zenrelix.oa.model.oafilerecord;

import com.zenrelix.contract.model.rkattachment.RkAttachmentListVO;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class OaFileRecordListVO {

    private String id;

    @JsonProperty("fileDate")
    private Date fileDate;

    @JsonProperty("fileId")
    private String fileId;

    @JsonProperty("choseType")
    private String choseType;

    @JsonProperty("choseTypeName")
    private String choseTypeName;

    @JsonProperty("fileType")
    private String fileType;

    @JsonProperty("chosePerson")
    private String chosePerson;

    @JsonProperty("fileCode")
    private String fileCode;


    @JsonProperty("fileName")
    private String fileName;

    @JsonProperty("recordName")
    private String recordName;

    @JsonProperty("number")
    private String number;

    @JsonProperty("recordPattern")
    private String recordPattern;

    @JsonProperty("recordPatternName")
    private String recordPatternName;


    @JsonProperty("recordStatus")
    private String recordStatus;

    @JsonProperty("recordStatusName")
    private String recordStatusName;

    @JsonProperty("secrecyLevel")
    private String secrecyLevel;

    @JsonProperty("secrecyLevelName")
    private String secrecyLevelName;

    @JsonProperty("recordPosition")
    private String recordPosition;


    @JsonProperty("relationType")
    private String relationType;
    @JsonProperty("relationTypeName")
    private String relationTypeName;

    @JsonProperty("borrowPerson")
    private String borrowPerson;

    @JsonProperty("recordCode")
    private String recordCode;
    /**
     * Boxed Integer, so it stays null when never set.
     */
    @JsonProperty("isEdit")
    private Integer isEdit;


    /**
     * Has no annotation, so the JSON key "attachmentList" comes from its getter. The field is null
     * until assigned.
     */
    private List<RkAttachmentListVO> attachmentList;


}
