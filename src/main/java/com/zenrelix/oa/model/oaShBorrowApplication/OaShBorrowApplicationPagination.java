/*
 * Carries the list query's filter values along with the paging settings inherited from Pagination.
 * Most filters match a field of the list view object by name, but the three time filters are lists
 * of strings rather than single dates.
 */
package com.zenrelix.oa.model.oaShBorrowApplication;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * Has no attachment filters, and adds menuId, which has no matching field in the list view object.
 */
@Data
public class OaShBorrowApplicationPagination extends Pagination {

    /**
     * 申请人
     */
    private String creatorUserId;

    /**
     * 申请时间
     */
    private List<String> creatorTime;

    /**
     * 客户名称
     */
    private String customerName;

    /**
     * 项目名称
     */
    private String projectName;

    /**
     * 申请部门
     */
    private String deptId;

    /**
     * 借用人
     */
    private String borrowUser;

    /**
     * 借用日期
     */
    private List<String> borrowDate;

    /**
     * 归还日期
     */
    private List<String> borrowDateEnd;

    /**
     * 是否有签订借用协议
     */
    private String isBorrowProtocol;

    /**
     * 是否交纳押金
     */
    private String isHaveDeposit;

    /**
     * 备注
     */
    private String description;


    /**
     * 审核人
     */
    private String approverUser;

    /**
     * 审核人地区
     */
    private String approverUserArea;

    /**
     * 菜单ID
     */
    private String menuId;

}
