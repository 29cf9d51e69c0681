/*
 * Carries the filter values for querying asset registration records, on top of the paging fields
 * inherited from Pagination. Lombok's @Data generates the accessors, equals, hashCode and
 * toString.
 */
package com.zenrelix.oa.model.oaassetsself;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * 资产登记信息
 *
 */
@Data
public class OaAssetsSelfPagination extends Pagination {
    private String creatorDeptId;
    private String creatorUserId;
    private String creatorBand;
    private String creatorJob;
    /**
     * The date filters are lists of strings rather than single values.
     */
    private List<String> creatorTime;
    private List<String> buyDate;
    private List<String> stopDate;
    private String subsidyMonth;
    private String subsidyAmount;
    private String description;
    private String menuId;
}
