/*
 * Paged list filter by archive and menu id, inheriting Pagination's paging fields.
 */
package com.zenrelix.hrms.model.hrmsemployearchivework;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

@Data
public class HrmsEmployeArchiveWorkListQuery extends Pagination {
    private String archiveId;
    private String menuId;
}
