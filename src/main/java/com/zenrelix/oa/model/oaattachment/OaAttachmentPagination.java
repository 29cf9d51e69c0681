/*
 * Pagination subclass carrying contract and menu ids, with Lombok-generated accessors.
 */
package com.zenrelix.oa.model.oaattachment;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

@Data
public class OaAttachmentPagination extends Pagination {
    private String contractId;
    private String menuId;
}
