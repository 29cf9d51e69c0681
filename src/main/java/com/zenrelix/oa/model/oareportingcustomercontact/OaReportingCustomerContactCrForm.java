/*
 * Form carrying one reporting id; Lombok @Data generates its accessors.
 */
package com.zenrelix.oa.model.oareportingcustomercontact;

import lombok.Data;

@Data
public class OaReportingCustomerContactCrForm {
    /** 报备id */
    private String reportingId;
}
