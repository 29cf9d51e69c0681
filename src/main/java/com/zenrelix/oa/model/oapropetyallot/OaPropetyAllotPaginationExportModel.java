/*
 * Carries paging settings inherited from Pagination plus filter values for an export query; Lombok
 * generates the accessors, equals, hashCode and toString.
 */
package com.zenrelix.oa.model.oapropetyallot;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class OaPropetyAllotPaginationExportModel extends Pagination {
    private String selectKey;
    private String json;
    private String dataType;
    private String propetyCode;
    private String propetyName;
    /**
     * Kept as raw strings; this class does no parsing or checking.
     */
    private List<String> propetyDate;

    private String isInventory;
    private String isSpecialAllot;
    private String applyType;
}
