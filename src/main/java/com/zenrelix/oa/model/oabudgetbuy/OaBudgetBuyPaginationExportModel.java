package com.zenrelix.oa.model.oabudgetbuy;

import lombok.Data;

/**
 * 采购预算导出条件
 */
@Data
public class OaBudgetBuyPaginationExportModel extends OaBudgetBuyPagination {

    /** 导出字段 */
    private String selectKey;
    /** 列表配置信息 */
    private String json;
    /** 导出范围 */
    private String dataType;
}
