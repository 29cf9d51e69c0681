/*
 * Filters a paged list of returns; the paging fields come from Pagination.
 */
package com.zenrelix.oa.model.oapropetyreturn;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class OaPropetyReturnListQuery extends Pagination {
    /**
     * Date filters are lists of strings that are not parsed here.
     */
    private List<String> applyDate;
    private String returnCode;
    private List<String> realityDate;
    private String returnCategory;
    private String returnType;
    private String menuId;
}
