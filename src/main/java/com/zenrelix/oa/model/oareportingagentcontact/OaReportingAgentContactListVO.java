package com.zenrelix.oa.model.oareportingagentcontact;

import lombok.Data;

/**
 * 项目报备代理商联系人列表
 */
@Data
public class OaReportingAgentContactListVO extends OaReportingAgentContactUpForm {
}
