/*
 * Carries the full details of one record as a Jackson-mapped value object: identity,
 * classification, status and location fields, three nested lists of child entries, creator and
 * last-modifier audit fields, QR code data and a state string.
 */
package com.zenrelix.oa.model.oaRecord;

import com.zenrelix.oa.annotation.QrCodeModel;
import com.zenrelix.oa.model.oaRecordSubitem.OaRecordSubitemForm;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class OaRecordInfoVO {

    @JsonProperty("id")
    private String id;
    @JsonProperty("recordName")
    private String recordName;
    @JsonProperty("choseType")
    private String choseType;
    @JsonProperty("fileCode")
    private String fileCode;
    @JsonProperty("fileName")
    private String fileName;
    @JsonProperty("secrecyLevel")
    private String secrecyLevel;
    @JsonProperty("recordStatus")
    private String recordStatus;
    @JsonProperty("recordPosition")
    private String recordPosition;
    @JsonProperty("companyId")
    private String companyId;
    @JsonProperty("departmentId")
    private String departmentId;
    @JsonProperty("remark")
    private String remark;
    /**
     * Each list is written as a JSON array of its own element type under the key shown.
     */
    @JsonProperty("oaRecordItemList")
    private List<OaRecordSubitemForm> oaRecordItemList;
    @JsonProperty("oaRecordBorrpwItemList")
    private List<OaRecordBorrpwDetail> oaRecordBorrpwItemList;
    @JsonProperty("oaRecordLogItemList")
    private List<OaRecordLogIntemVo> oaRecordLogItemList;
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    @JsonProperty("creatorUserName")
    private String creatorUserName;
    /**
     * Formatted in GMT+8 whatever the server's default zone, so an instant at midnight UTC is
     * written as 08:00:00.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;
    @JsonProperty("lastModifyUserId")
    private String lastModifyUserId;
    @JsonProperty("lastModifyUserName")
    private String lastModifyUserName;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @JsonProperty("lastModifyTime")
    private Date lastModifyTime;
    private QrCodeModel qrCodeModel;
    @JsonProperty("perState")
    private String perState;
}
