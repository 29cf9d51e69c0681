package com.zenrelix.oa.model.oapropetyborrow;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * 资产领用查询条件
 */
@Data
public class OaPropetyBorrowPagination extends Pagination {

    /** 申请人 */
    private String applyId;
    /** 领用日期范围 */
    private List<String> borrowDate;
    /** 资产类别 */
    private String propertyCategory;
    /** 所属公司 */
    private String companyId;
    /** 当前用户 */
    private String userId;
    /** 菜单id */
    private String menuId;
}
