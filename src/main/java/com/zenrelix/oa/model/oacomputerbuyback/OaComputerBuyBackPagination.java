/*
 * Holds the filters for paging computer buy-back records: apply-date values, batch code, property
 * code and menu ID, added to the inherited paging fields.
 */
package com.zenrelix.oa.model.oacomputerbuyback;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class OaComputerBuyBackPagination extends Pagination {
    /**
     * 申请日期
     */
    private List<String> applyDate;
    /**
     * 批次编号
     */
    private String buyBackCode;
    /**
     * 编号
     */
    private String propetyCode;
    /**
     * 菜单ID
     **/
    private String menuId;
}
