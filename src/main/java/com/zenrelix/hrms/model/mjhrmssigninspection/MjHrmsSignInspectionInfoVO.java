/*
 * Detail view of one sign inspection record, sent as JSON with Lombok-generated accessors. It
 * repeats the form's record fields and adds the record id.
 */
package com.zenrelix.hrms.model.mjhrmssigninspection;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

@Data
public class MjHrmsSignInspectionInfoVO {
    @JsonProperty("id")
    private String id;
    @JsonProperty("applyTitle")
    private String applyTitle;
    @JsonProperty("isCeo")
    private String isCeo;
    @JsonProperty("receiverUser")
    private String receiverUser;
    @JsonProperty("receiverUserName")
    private String receiverUserName;
    @JsonProperty("description")
    private String description;
    @JsonProperty("attachments")
    private String attachments;
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    @JsonProperty("creatorUserName")
    private String creatorUserName;
    /**
     * Written and parsed as yyyy-MM-dd HH:mm:ss in the fixed GMT+8 offset, so the text does not
     * depend on the server's default time zone.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    @JsonProperty("creatorTime")
    private Date creatorTime;
}
