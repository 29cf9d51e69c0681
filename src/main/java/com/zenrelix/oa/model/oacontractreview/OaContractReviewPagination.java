/*
 * Paging request that adds contract review filters: creator, contract code and name, company,
 * business type, submit flag and menu.
 */
package com.zenrelix.oa.model.oacontractreview;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class OaContractReviewPagination extends Pagination {
    private String creatorUserId;
    /**
     * This filter and enableMark hold lists of strings, not single values.
     */
    private List<String> creatorTime;
    private String contractCode;
    private String contractName;
    private String companyId;
    private List<String> enableMark;

    private String businessType;
    private String isSubmit;
    private String menuId;
}
