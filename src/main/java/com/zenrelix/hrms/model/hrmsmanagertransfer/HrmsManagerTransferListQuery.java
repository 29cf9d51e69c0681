/*
 * Holds the filter values for a paged list query of staff transfer requests, with paging fields
 * inherited from Pagination; every filter is a nullable string or list of strings, and range
 * filters such as dates come as lists.
 */
package com.zenrelix.hrms.model.hrmsmanagertransfer;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * Lombok generates accessors, toString, equals and hashCode; equals and hashCode leave out the
 * inherited paging fields by default.
 */
@Data
public class HrmsManagerTransferListQuery extends Pagination {
    /**
     * 编号
     */
    private String code;

    /**
     * 申请日期
     */
    private List<String> creatorTime;

    /**
     * 申请人
     */
    private String creatorUserId;

    /**
     * 是否正在走移交
     */
    private String isZwy;

    /**
     * 调动生效日
     */
    private List<String> transferDate;
    /**
     * 申请部门
     */
    private String applyDept;
    /**
     * 调入部门
     */
    private String transferDept;
    /**
     * 原职务
     */
    private String oldStation;

    /**
     * 拟调入职务
     */
    private String newStation;

    /**
     * 原月岗位津贴
     */
    private String oldMoney;

    /**
     * 拟调入月岗位津贴
     */
    private String newMoney;

    /**
     * 原月绩效港澳台津贴
     */
    private String oldBand;

    /**
     * 拟调入月绩效港澳台津贴
     */
    private String newBand;

    /**
     * Kept as a plain string beside the filters, and, like them, not checked here.
     */
    private String menuId;
}
