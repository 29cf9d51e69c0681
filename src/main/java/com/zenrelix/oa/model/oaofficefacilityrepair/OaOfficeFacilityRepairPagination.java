/*
 * Holds the query filters for listing repair records, on top of the paging fields inherited from
 * Pagination. Most filters are single strings, while the two time filters and the company filter
 * are lists of strings.
 */
package com.zenrelix.oa.model.oaofficefacilityrepair;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * By default, Lombok's generated equals and hashCode do not call the superclass, so two instances
 * compare by these filter fields only.
 */
@Data
public class OaOfficeFacilityRepairPagination extends Pagination {

    /**
     * 申请人
     */
    private String applyUserId;
    /**
     * 部门
     */
    private String applyDeptId;
    /**
     * 维修物品
     */
    private String repairProject;
    /**
     * 物品品牌型号
     */
    private String repairBrandModel;
    /**
     * 申请日期
     */
    private List<String> creatorTime;
    /**
     * 维修金额
     */
    private String repairAmount;
    /**
     * 故障现象描述
     */
    private String description;
    /**
     * 创建用户
     */
    private String creatorUserId;
    /**
     * 最后修改用户
     */
    private String lastModifyUserId;
    /**
     * 最后修改时间
     */
    private List<String> lastModifyTime;
    /**
     * 所属公司
     */
    private List<String> companyIdList;

    /**
     * 菜单ID
     */
    private String menuId;
}
