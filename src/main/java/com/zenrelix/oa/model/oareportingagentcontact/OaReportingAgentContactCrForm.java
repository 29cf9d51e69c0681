package com.zenrelix.oa.model.oareportingagentcontact;

import lombok.Data;

/**
 * 项目报备代理商联系人表单
 */
@Data
public class OaReportingAgentContactCrForm {

    /** 报备id */
    private String reportingId;
}
