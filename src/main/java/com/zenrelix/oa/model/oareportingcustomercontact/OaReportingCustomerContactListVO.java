package com.zenrelix.oa.model.oareportingcustomercontact;

import lombok.Data;

/**
 * 项目报备客户联系人列表
 */
@Data
public class OaReportingCustomerContactListVO extends OaReportingCustomerContactUpForm {
}
