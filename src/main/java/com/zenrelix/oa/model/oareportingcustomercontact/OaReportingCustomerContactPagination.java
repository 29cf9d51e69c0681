package com.zenrelix.oa.model.oareportingcustomercontact;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 项目报备客户联系人查询条件
 */
@Data
public class OaReportingCustomerContactPagination extends Pagination {
}
