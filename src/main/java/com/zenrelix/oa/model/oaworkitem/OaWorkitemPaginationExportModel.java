package com.zenrelix.oa.model.oaworkitem;

import lombok.Data;

/**
 * 需求工作项申请导出条件
 */
@Data
public class OaWorkitemPaginationExportModel extends OaWorkitemPagination {

    /** 导出字段 */
    private String selectKey;
    /** 列表配置信息 */
    private String json;
    /** 导出范围 */
    private String dataType;
}
