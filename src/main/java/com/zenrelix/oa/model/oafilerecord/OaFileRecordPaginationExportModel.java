/*
 * Carries export query parameters: the paging settings inherited from Pagination, plus string
 * filters for search key, json, data type, file code, type, name and status.
 */
package com.zenrelix.oa.model.oafilerecord;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

@Data
public class OaFileRecordPaginationExportModel extends Pagination {

    private String selectKey;

    private String json;

    private String dataType;

    private String fileCode;

    private String choseType;
    private String fileName;

    private  String recordStatus;


}
