/*
 * Holds the filter parameters for a paged listing of project reporting applications, on top of the
 * paging fields inherited from Pagination. Lombok @Data generates the accessors, and its equals
 * and hashCode compare only the fields declared here.
 */
package com.zenrelix.oa.model.reporting;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class OaProjectReportingApplyPagination extends Pagination {
    private String department;

    private String reportingType;

    /**
     * Lists and nested lists let a caller send several values for one filter.
     */
    private List<String> enabledMark;

    private String reportingProject;

    private String customerId;

    private String garde;

    private String creatorUserId;

    private List<String> canSeeUserIdList;

    private List<String> creatorTime;

    private List<String> lastFollowTimeList;

    private List<String> expectedSigningDateList;

    private String menuId;

    private List<List<String>> address;
    private List<List<String>> authAddress;

    private String saleStage;

    private List<String> saleStageList;

    private Integer searchType;

    private String customerName;

    private String resourceType;

    private String companyId;
    private String productCompany;
}
