/*
 * Filters for a paged borrow-application list: paging comes from Pagination, and each added field
 * mirrors a record field, except menuId.
 */
package com.zenrelix.oa.model.oaShBorrowApplication;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * 分页查询
 */
@Data
public class OaShBorrowApplicationListQuery extends Pagination {

    private String creatorUserId;

    /**
     * creatorTime, borrowDate and borrowDateEnd arrive as string lists, unlike their single Date
     * and Long forms.
     */
    private List<String> creatorTime;

    private String customerName;

    private String projectName;

    private String deptId;

    private String borrowUser;

    private List<String> borrowDate;

    private List<String> borrowDateEnd;

    private String isBorrowProtocol;

    private String isHaveDeposit;

    private String description;

    private String approverUser;

    private String approverUserArea;

    private String menuId;
}
