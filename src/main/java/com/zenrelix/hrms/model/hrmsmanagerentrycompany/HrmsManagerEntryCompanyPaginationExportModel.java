/*
 * Carries an export request: the list filters except menuId, plus the selectKey, json and dataType
 * strings, with paging inherited from Pagination.
 */
package com.zenrelix.hrms.model.hrmsmanagerentrycompany;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class HrmsManagerEntryCompanyPaginationExportModel extends Pagination {

    /**
     * 导出标识
     */
    private String selectKey;

    /**
     * json
     */
    private String json;

    /**
     * 数据类型
     */
    private String dataType;

    /**
     * 工作城市
     */
    private String workCity;

    /**
     * 姓名
     */
    private String name;

    /**
     * 性别
     */
    private String gender;

    /**
     * 入职日期
     */
    private List<String> entryDate;

    /**
     * 职务
     */
    private String positionId;

    /**
     * 组织
     */
    private String organizeId;

    /**
     * 员工类型
     */
    private String employeeType;

    /**
     * 审批领导
     */
    private String approveLeader;

}
