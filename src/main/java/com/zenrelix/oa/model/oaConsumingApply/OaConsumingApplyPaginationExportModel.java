package com.zenrelix.oa.model.oaConsumingApply;

import lombok.Data;

/**
 * 耗材申请导出条件
 */
@Data
public class OaConsumingApplyPaginationExportModel extends OaConsumingApplyPagination {

    /** 导出字段 */
    private String selectKey;
    /** 列表配置信息 */
    private String json;
    /** 导出范围 */
    private String dataType;
}
