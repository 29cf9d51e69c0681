package com.zenrelix.oa.model.oaofficesummation;

import lombok.Data;

/**
 * 办公用品汇总导出条件
 */
@Data
public class OaOfficeSummationPaginationExportModel extends OaOfficeSummationPagination {

    /** 导出字段 */
    private String selectKey;
    /** 列表配置信息 */
    private String json;
    /** 导出范围 */
    private String dataType;
}
