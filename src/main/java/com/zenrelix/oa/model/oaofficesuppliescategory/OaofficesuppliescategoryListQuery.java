package com.zenrelix.oa.model.oaofficesuppliescategory;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 列表查询
 *
 */
@Data
public class OaofficesuppliescategoryListQuery extends Pagination{
    /**
     * 办公用品名称
     */
    private String officeName;
    /**
     * 菜单id
     */
    private String menuId;
}
