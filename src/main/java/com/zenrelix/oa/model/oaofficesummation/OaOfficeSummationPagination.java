package com.zenrelix.oa.model.oaofficesummation;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * 办公用品汇总查询条件
 */
@Data
public class OaOfficeSummationPagination extends Pagination {

    /** 创建人 */
    private String creatorUserId;
    /** 创建时间范围 */
    private List<String> creatorTime;
    /** 汇总年份 */
    private String applyYear;
    /** 汇总季度 */
    private String applyQuarter;
    /** 说明 */
    private String description;
    /** 菜单id */
    private String menuId;
}
