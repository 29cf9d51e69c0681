/*
 * Adds asset-list filters to the paging fields inherited from Pagination: a keyword, creator, a
 * creation-time list and per-column asset values; @Data generates the accessors, and every field
 * declared here except creatorTime is a String.
 */
package com.zenrelix.oa.model.mjoaassetslist;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * MjOaAssets
 */
@Data
public class MjOaAssetsListPaginationExportModel extends Pagination {
    //查询关键字
    private String selectKey;
    /**
     * Kept as raw text; nothing in this class parses it.
     */
    private String json;
    private String dataType;
    //创建人
    private String creatorUserId;
    //创建时间
    private List<String> creatorTime;
    //资产名称
    private String assetsName;
    //资产编码
    private String assetsCode;
    //资产描述
    private String description;
    //在库数量
    private String assetsCount;
    //采购单价
    private String assetsPrice;
    //排序
    private String sortCode;
}
