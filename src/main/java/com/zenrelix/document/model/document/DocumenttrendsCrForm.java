/*
 * Request body for one document activity entry, recording who acted on which document, when, and
 * the data before and after the change.
 */
package com.zenrelix.document.model.document;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class DocumenttrendsCrForm {
    @JsonProperty("nodeType")
    private String nodeType;

    @JsonProperty("documentId")
    private String documentId;

    @JsonProperty("userId")
    private String userId;

    @JsonProperty("shareUserId")
    private String shareUserId;

    /**
     * Kept as a plain string, so JSON binding neither parses nor checks the date format.
     */
    @JsonProperty("execDate")
    private String execDate;

    @JsonProperty("description")
    private String description;

    @JsonProperty("newData")
    private String newData;

    @JsonProperty("oldData")
    private String oldData;

}
