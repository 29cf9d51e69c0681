package com.zenrelix.oa.model.oareportingagentcontact;

import lombok.Data;

/**
 * 项目报备代理商联系人修改表单
 */
@Data
public class OaReportingAgentContactUpForm extends OaReportingAgentContactCrForm {

    /** 主键 */
    private String id;
}
