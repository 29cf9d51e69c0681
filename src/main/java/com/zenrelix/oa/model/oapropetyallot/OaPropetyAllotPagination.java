/*
 * Holds list filter criteria on top of the paging fields inherited from Pagination, with Lombok
 * generating the accessors.
 */
package com.zenrelix.oa.model.oapropetyallot;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * propetyDate is a list of strings, not Date values.
 */
@Data
public class OaPropetyAllotPagination extends Pagination {
    //资产编码
    private String propetyCode;
    //资产名称
    private String propetyName;
    //采购日期
    private List<String> propetyDate;
    //是否为盘点使用（是/否）
    private String isInventory;
    //是否为特殊调配（是/否）
    private String isSpecialAllot;
    //申请类型(调入/调出)
    private String applyType;

    private String menuId;
}
