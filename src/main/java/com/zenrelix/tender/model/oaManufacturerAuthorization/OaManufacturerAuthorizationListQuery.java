/*
 * Holds the filters for a paged list of manufacturer authorizations; the paging fields come from
 * Pagination.
 */
package com.zenrelix.tender.model.oaManufacturerAuthorization;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * The date filters are lists of strings, unlike the single Long dates in the info object.
 */
@Data
public class OaManufacturerAuthorizationListQuery extends Pagination {

    /**
     * 授权开始日期
     */
    private List<String> authorizationStartDate;

    /**
     * 授权结束日期
     */
    private List<String> authorizationEndDate;

    /**
     * 创建时间
     */
    private List<String> creatorTime;

    /**
     * 状态
     */
    private String authorizationStatue;
    /**
     * 菜单
     */
    private String menuId;
}
