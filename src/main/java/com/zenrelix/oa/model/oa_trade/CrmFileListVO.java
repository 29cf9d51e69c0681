/*
 * Wraps one file URL, serialized under the JSON key file_url.
 */
package com.zenrelix.oa.model.oa_trade;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class CrmFileListVO {
    @JsonProperty("file_url")
    private String file_url;
}
