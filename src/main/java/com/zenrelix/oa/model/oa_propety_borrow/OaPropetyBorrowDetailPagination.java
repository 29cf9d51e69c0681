/*
 * Query criteria for paging borrow detail rows: adds filter fields, including lists of borrow
 * dates and borrow ids, to the inherited Pagination settings.
 */
package com.zenrelix.oa.model.oa_propety_borrow;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class OaPropetyBorrowDetailPagination extends Pagination  {

    private String applyId;

    private String propetyName;

    private List<String> borrowDate;

    private String menuId;

    private String userId;
    private List<String> borrowIdList;
}
