/*
 * Carries the same filters as the paged query, minus the function key, plus three export settings.
 * It extends Pagination for the paging fields, and Lombok @Data supplies the accessors.
 */
package com.zenrelix.oa.model.oaBeforeSaleBidReview;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class OaBeforeSaleBidReviewPaginationExportModel extends Pagination {

    /**
     * This class stores these three strings as given and does not check or parse them.
     */
    private String selectKey;
    private String json;
    private String dataType;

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

}
