/*
 * Holds an export request: the same asset filters as the listing query except menuId, plus
 * selectKey, json and dataType, with paging inherited from Pagination and accessors generated by
 * Lombok.
 */
package com.zenrelix.oa.model.oaassetsself;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class OaAssetsSelfPaginationExportModel extends Pagination {
    private String selectKey;
    private String json;
    private String dataType;
    private String creatorDeptId;
    private String creatorUserId;
    private String creatorBand;
    private String creatorJob;
    private List<String> creatorTime;
    private List<String> buyDate;
    private List<String> stopDate;
    private String subsidyMonth;
    private String subsidyAmount;
    private String description;
}
