package com.zenrelix.oa.model.oareportingagentcontact;

import lombok.Data;

/**
 * 项目报备代理商联系人详情
 */
@Data
public class OaReportingAgentContactInfoVO extends OaReportingAgentContactUpForm {
}
