/*
 * Holds the filters for a paged bid review query and inherits the paging fields from Pagination.
 * Review time is a list of strings rather than a Date, so it can hold more than one value.
 */
package com.zenrelix.oa.model.oaBeforeSaleBidReview;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * Lombok's generated equals and hashCode compare only the fields declared here, not the inherited
 * Pagination fields.
 */
@Data
public class OaBeforeSaleBidReviewPagination extends Pagination {

    /**
     * 售前要求招标ID
     */
    private String beforeSaleId;

    /**
     * 描述
     */
    private String description;

    /**
     * 丢标原因说明
     */
    private String loseDescription;

    /**
     * 评审人
     */
    private String creatorUserId;

    /**
     * 评审时间
     */
    private List<String> creatorTime;

    /**
     * 提报人
     */
    private String beforeSaleCreatorUserId;

    /**
     * 功能主键
     */
    private String menuId;
}
