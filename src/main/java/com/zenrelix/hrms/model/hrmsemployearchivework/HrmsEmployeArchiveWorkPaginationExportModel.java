/*
 * Export request that extends Pagination with a select key, a JSON string, a data type and an
 * archive id.
 */
package com.zenrelix.hrms.model.hrmsemployearchivework;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

@Data
public class HrmsEmployeArchiveWorkPaginationExportModel extends Pagination{
	private String selectKey;
    //json字符串
    private String json;
    private String dataType;
    private String archiveId;
}
