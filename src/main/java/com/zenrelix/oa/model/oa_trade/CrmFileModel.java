/*
 * Holds a single file URL, read and written as the JSON key file_url.
 */
package com.zenrelix.oa.model.oa_trade;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class CrmFileModel {
    @JsonProperty("file_url")
    private String file_url;
}
