/*
 * Carries the paging settings inherited from Pagination plus the filter and export settings for
 * office facility repair records. Lombok @Data generates its accessors, equals, hashCode and
 * toString.
 */
package com.zenrelix.oa.model.oaofficefacilityrepair;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class OaOfficeFacilityRepairPaginationExportModel extends Pagination {
    private String selectKey;
    private String json;
    private String dataType;
    private String applyUserId;
    private String applyDeptId;
    private String repairProject;
    private String repairBrandModel;
    /**
     * Held as a list rather than one string, so a query can carry several time values;
     * lastModifyTime has the same shape.
     */
    private List<String> creatorTime;
    private String repairAmount;
    private String description;
    private String creatorUserId;
    private String lastModifyUserId;
    private List<String> lastModifyTime;
}
