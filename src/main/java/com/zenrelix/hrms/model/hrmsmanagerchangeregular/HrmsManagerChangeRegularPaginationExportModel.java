/*
 * Carries the list query's filter fields plus three extra string fields on top of inherited paging
 * settings, with accessors generated by @Data.
 */
package com.zenrelix.hrms.model.hrmsmanagerchangeregular;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * Unlike the list model, this one has no menuId or flowStateEnableList field.
 */
@Data
public class HrmsManagerChangeRegularPaginationExportModel extends Pagination {
    private String selectKey;
    private String json;
    private String dataType;
    private String code;
    private List<String> creatorTime;
    private String creatorUserId;
    private List<String> entryDate;
    private String userType;
    private String trialMoney;
    private String formalMoney;
    private List<String> changeDate;
    private String changeType;
    private String userApply;
}
