package com.zenrelix.oa.model.oaSupplierApply;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 供应商申请导出对象
 *
 */
@Data
public class OaSupplierApplyPaginationExportModel extends Pagination {

    /**
     * 选择的字段（有选择）
     */
    private String selectKey;

    /**
     * 全部数据数据（无选择）
     */
    private String json;

    /**
     * 导出Excel的类型
     */
    private String dataType;

    /**
     * 供应商名称
     */
    private String supplierName;
    /**
     * 供应商编码
     */
    private String supplierCode;
    /**
     * 统一社会信用代码
     */
    private String socialCode;
}
