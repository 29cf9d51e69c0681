/*
 * Carries filter values for a paged query of manager transfer records, adding them to the paging
 * fields inherited from Pagination.
 */
package com.zenrelix.hrms.model.hrmsmanagertransfer;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field below.
 */
@Data
public class HrmsManagerTransferPagination extends Pagination {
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

    private String menuId;
    private List<Integer> flowStateEnableList;
}
