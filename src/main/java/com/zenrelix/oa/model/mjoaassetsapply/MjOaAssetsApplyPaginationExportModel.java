package com.zenrelix.oa.model.mjoaassetsapply;

import lombok.Data;

/**
 * 固定资产申领导出条件
 */
@Data
public class MjOaAssetsApplyPaginationExportModel extends MjOaAssetsApplyPagination {

    /** 导出字段 */
    private String selectKey;
    /** 列表配置信息 */
    private String json;
    /** 导出范围 */
    private String dataType;
}
