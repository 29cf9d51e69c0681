/*
 * Carries paging from Pagination plus optional filters on asset name, asset model, apply type and
 * menu id, with Lombok-generated accessors.
 */
package com.zenrelix.oa.model.oaassetsexceedstandard;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

@Data
public class OaAssetsExceedStandardListQuery extends Pagination {
    /**
     * 资产名称
     */
    private String assetsName;
    /**
     * 资产型号
     */
    private String assetsModel;
    /**
     * 申请类型
     */
    private String applyType;
    /**
     * 菜单Id
     */
    private String menuId;
}
