/*
 * Holds the filter criteria for a paged seal-company list request, added to the paging fields
 * inherited from Pagination; Lombok @Data generates the accessors.
 */
package com.zenrelix.oa.model.oasealcompany;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class OaSealCompanyListQuery extends Pagination {
    private String creatorUserId;
    private List<String> creatorTime;
    private List<String> deptId;
    private String companyName;
    private String companyNameAs;
    private String description;
    private List<String> sortCode;
    private String menuId;
    private String useDept;
}
