/*
 * Query parameters for listing assets purchase records, adding optional filter fields to the
 * paging inherited from Pagination; Lombok @Data generates the accessors.
 */
package com.zenrelix.oa.model.mjoaassetspurchase;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class MjOaAssetsPurchaseListQuery extends Pagination {
    private String creatorUserId;

    private List<String> creatorTime;

    private String creatorDeptId;

    private String purchasePurpose;

    private String description;

    private String companyId;

    /**
     * 菜单id
     */
    private String menuId;
}
