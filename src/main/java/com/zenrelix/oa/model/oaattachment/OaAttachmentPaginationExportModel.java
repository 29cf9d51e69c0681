/*
 * Adds a selection key, raw JSON text, a data type and a contract id to the Pagination fields.
 */
package com.zenrelix.oa.model.oaattachment;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

@Data
public class OaAttachmentPaginationExportModel extends Pagination {
    private String selectKey;
    private String json;
    private String dataType;
    private String contractId;
}
