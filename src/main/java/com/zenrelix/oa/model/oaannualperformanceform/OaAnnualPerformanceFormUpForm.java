package com.zenrelix.oa.model.oaannualperformanceform;

import lombok.Data;

/**
 * 年度绩效评分表修改表单
 */
@Data
public class OaAnnualPerformanceFormUpForm extends OaAnnualPerformanceFormCrForm {

    /** 主键 */
    private String id;
}
