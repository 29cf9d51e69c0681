/*
 * Request body carrying an application id, two integer flags and a reconsideration remark.
 */
package com.zenrelix.oa.model.reporting;

import lombok.Data;

@Data
public class OaProjectReportingApplyReconsiderForm {
    private String id;

    private Integer isRepeatedFiling;
    private Integer isMaterialComplete;

    private String reconsiderRemark;
}
