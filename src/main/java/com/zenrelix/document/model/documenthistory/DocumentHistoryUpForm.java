/*
 * Holds the request body for updating a document history record, with the same String fields as
 * the create form plus id.
 */
package com.zenrelix.document.model.documenthistory;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class DocumentHistoryUpForm {
    private String id;
    @JsonProperty("originalFileId")
    private String originalFileId;
    @JsonProperty("parentId")
    private String parentId;
    @JsonProperty("type")
    private String type;
    @JsonProperty("fullName")
    private String fullName;
    @JsonProperty("filePath")
    private String filePath;
    @JsonProperty("fileSize")
    private String fileSize;
    @JsonProperty("fileExtension")
    private String fileExtension;
    @JsonProperty("readeCount")
    private String readeCount;
    /**
     * The annotation fixes the JSON key as isShare, whatever the generated accessors are named.
     */
    @JsonProperty("isShare")
    private String isShare;
    @JsonProperty("shareTime")
    private String shareTime;
    @JsonProperty("fileVersion")
    private String fileVersion;
    @JsonProperty("description")
    private String description;
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    @JsonProperty("creatorTime")
    private String creatorTime;

}
