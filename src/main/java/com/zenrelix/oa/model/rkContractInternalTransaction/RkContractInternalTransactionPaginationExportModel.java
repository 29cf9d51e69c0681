package com.zenrelix.oa.model.rkContractInternalTransaction;

import lombok.Data;

/**
 * 分子公司往来合同导出条件
 */
@Data
public class RkContractInternalTransactionPaginationExportModel extends RkContractInternalTransactionPagination {

    /** 导出字段 */
    private String selectKey;
    /** 列表配置信息 */
    private String json;
    /** 导出范围 */
    private String dataType;
}
