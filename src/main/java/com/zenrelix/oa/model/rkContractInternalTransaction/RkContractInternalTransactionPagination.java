/*
 * Holds filter criteria for a paged contract internal-transaction query on top of the shared
 * Pagination base, with Lombok generating accessors. applyDate and stateList are lists, so one
 * request can pass several values.
 */
package com.zenrelix.oa.model.rkContractInternalTransaction;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 *
 * RkContractInternalTransaction
 */
@Data
public class RkContractInternalTransactionPagination extends Pagination {
    /**
     * 标题
     */
    private String description;
    /**
     * 申请人
     */
    private String applyUserId;

    /**
     * 申请时间
     */
    private List<String> applyDate;

    /**
     * 申请事由
     */
    private String applyUserRemarks;

    /**
     * 客户名称
     */
    private String contractCustomer;

    /**
     * 合同主体
     */
    private String contractCompany;

    /**
     * A plain string filter like contractCustomer, exposed through the Lombok-made getMountType
     * and setMountType.
     */
    private String mountType;

    /**
     * 当前菜单Id
     */
    private String menuId;
    /**
     * 签核状态
     */
    private List<String> stateList;
}
