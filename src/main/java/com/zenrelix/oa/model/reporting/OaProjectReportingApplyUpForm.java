package com.zenrelix.oa.model.reporting;

import lombok.Data;

/**
 * 项目报备申请修改表单
 */
@Data
public class OaProjectReportingApplyUpForm extends OaProjectReportingApplyCrForm {

    /** 主键 */
    private String id;
}
