/*
 * List query combining inherited paging fields with an applicant filter and a menu id.
 */
package com.zenrelix.hrms.model.hrmsmanagersalarylevelchange;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

@Data
public class HrmsManagerSalaryLevelChangeListQuery extends Pagination {

    /** 申请人ID搜索 */
    private String applyUserId;

    private String menuId;



}
