package com.zenrelix.oa.model.oareportingcustomercontact;

import lombok.Data;

/**
 * 项目报备客户联系人详情
 */
@Data
public class OaReportingCustomerContactInfoVO extends OaReportingCustomerContactUpForm {
}
