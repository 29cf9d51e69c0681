/*
 * Export request for assets purchase records: selectKey, json and dataType describe what to
 * export, and the remaining fields carry the filters, with paging inherited from Pagination.
 */
package com.zenrelix.oa.model.mjoaassetspurchase;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class MjOaAssetsPurchasePaginationExportModel extends Pagination {

    /**
     * 字段展示
     */
    private String selectKey;

    /**
     * 查询参数
     */
    private String json;

    /**
     * 导出字段类型
     */
    private String dataType;

    /**
     * From here on, the fields repeat the filters of MjOaAssetsPurchasePagination, all but menuId.
     */
    private String creatorUserId;

    /**
     * 创建时间
     */
    private List<String> creatorTime;

    /**
     * 所属部门
     */
    private String creatorDeptId;

    /**
     * 采购用途
     */
    private String purchasePurpose;

    /**
     * 描述
     */
    private String description;

    private String companyId;

}
