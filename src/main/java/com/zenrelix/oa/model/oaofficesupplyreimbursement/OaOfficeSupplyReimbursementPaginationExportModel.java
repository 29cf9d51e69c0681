/*
 * Export request holding the inherited Pagination settings, the selectKey, json and dataType
 * export options, and the list filters. Here applicationDept is a single String, whereas the list
 * query's Pagination type holds it as a List, so a department filter cannot be copied across
 * between the two unchanged.
 */
package com.zenrelix.oa.model.oaofficesupplyreimbursement;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class OaOfficeSupplyReimbursementPaginationExportModel extends Pagination {
    /* 导出设置 */
    /**
     * 选择列名
     */
    private String selectKey;
    /**
     * json对象
     */
    private String json;
    /**
     * 导出数据类型
     */
    private String dataType;


    /**
     * 申请日期
     */
    private List<String> applicationDate;
    /**
     * 申请人姓名
     */
    private String applicantName;
    /**
     * 申请部门
     */
    private String applicationDept;
    /**
     * 申请人
     */
    private String applicationId;
    /**
     * 报销金额
     */
    private String reimbursementAmount;
    /**
     * 报销事由
     */
    private String reimbursementReason;
    /**
     * 申请人或部门经理
     */
    private String sumApplyId;
}
