package com.zenrelix.contract.model.rkContractVerify;

import lombok.Data;

/**
 * 合同导出参数
 */
@Data
public class RkContractVerifyPaginationExportModel extends RkContractVerifyPagination {

    /** 导出字段 */
    private String selectKey;

    /** 导出类型 */
    private String dataType;
}
