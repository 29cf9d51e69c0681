/*
 * Repeats the manager transfer filter fields of HrmsManagerTransferPagination except menuId and
 * flowStateEnableList, adds three export strings, and inherits paging fields from Pagination.
 */
package com.zenrelix.hrms.model.hrmsmanagertransfer;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class HrmsManagerTransferPaginationExportModel extends Pagination {
    /**
     * These three strings are stored as given, since this class neither validates nor parses them.
     */
    private String selectKey;
    private String json;
    private String dataType;
    private String code;
    private List<String> creatorTime;
    private String creatorUserId;
    private String isZwy;
    private List<String> transferDate;
    private String applyDept;
    private String transferDept;
    private String oldStation;
    private String newStation;
    private String oldMoney;
    private String newMoney;
    private String oldBand;
    private String newBand;
}
