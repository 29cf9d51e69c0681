package com.zenrelix.oa.model.oaBeforeSaleBidReview;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 *
 * OaBeforeSaleBidReview 销售前招投前评审
 *
 */
@Data
public class OaBeforeSaleBidReviewListQuery extends Pagination {
    /**
     * 售前操作id
     */
    private String beforeSaleId;

    /**
     * 描述说明
     */
    private String description;

    /**
     * 丢标原因
     */
    private String loseDescription;

    /**
     * 创建用户
     */
    private String creatorUserId;

    /**
     * 创建时间
     */
    private List<String> creatorTime;

    /**
     * 售前创建人员
     */
    private String beforeSaleCreatorUserId;

    /**
     * 系统菜单ID
     */
    private String menuId;
}
