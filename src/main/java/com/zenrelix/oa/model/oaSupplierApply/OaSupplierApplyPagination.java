package com.zenrelix.oa.model.oaSupplierApply;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 供应商申请分页查询
 *
 */
@Data
public class OaSupplierApplyPagination extends Pagination {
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
    /**
     * 表单菜单id
     */
    private String menuId;
    /**
     * 公司id
     */
    private String companyId;

}
