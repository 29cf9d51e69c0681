package com.zenrelix.oa.model.oareportingcustomercontact;

import lombok.Data;

/**
 * 项目报备客户联系人修改表单
 */
@Data
public class OaReportingCustomerContactUpForm extends OaReportingCustomerContactCrForm {

    /** 主键 */
    private String id;
}
