package com.zenrelix.oa.model.oaRecord;

import lombok.Data;

/**
 * 档案导出条件
 */
@Data
public class OaRecordPaginationExportModel extends OaRecordPagination {

    /** 导出字段 */
    private String selectKey;
    /** 列表配置信息 */
    private String json;
    /** 导出范围 */
    private String dataType;
}
