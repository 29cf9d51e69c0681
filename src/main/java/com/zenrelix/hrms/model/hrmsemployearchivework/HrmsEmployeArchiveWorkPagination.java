/*
 * Pagination subclass with the same archive and menu id fields as the list query.
 */
package com.zenrelix.hrms.model.hrmsemployearchivework;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

@Data
public class HrmsEmployeArchiveWorkPagination extends Pagination{
	private String archiveId;
	private String menuId;
}
