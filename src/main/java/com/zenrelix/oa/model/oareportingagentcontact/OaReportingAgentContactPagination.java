package com.zenrelix.oa.model.oareportingagentcontact;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 项目报备代理商联系人查询条件
 */
@Data
public class OaReportingAgentContactPagination extends Pagination {
}
