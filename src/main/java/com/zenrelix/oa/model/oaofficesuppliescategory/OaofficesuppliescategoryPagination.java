package com.zenrelix.oa.model.oaofficesuppliescategory;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 办公用品类别查询条件
 */
@Data
public class OaofficesuppliescategoryPagination extends Pagination {

    /** 办公用品名称 */
    private String officeName;
    /** 所属公司 */
    private String companyId;
    /** 菜单id */
    private String menuId;
}
