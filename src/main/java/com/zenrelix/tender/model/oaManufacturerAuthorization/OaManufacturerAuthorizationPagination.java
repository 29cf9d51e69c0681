/*
 * Carries the list query filters on top of the paging fields inherited from Pagination, with
 * accessors from @Data. Each date filter is a list of strings, described as a range, while the
 * status and name filters are single strings.
 */
package com.zenrelix.tender.model.oaManufacturerAuthorization;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class OaManufacturerAuthorizationPagination extends Pagination {
    /**
     * 授权开始时间范围
     */
    private List<String> authorizationStartDate;
    /**
     * 授权结束时间范围
     */
    private List<String> authorizationEndDate;
    /**
     * 创建时间范围
     */
    private List<String> creatorTime;
    /**
     * 有效或者无效
     */
    private String authorizationStatue;
    /**
     * 供应商名字
     */
    private String supplierName;
    /**
     * 是或否过期
     */
    private String isOver;
    /**
     * 商机名字
     */
    private String opportunityName;
    /**
     * 菜单id
     */
    private String menuId;
}
