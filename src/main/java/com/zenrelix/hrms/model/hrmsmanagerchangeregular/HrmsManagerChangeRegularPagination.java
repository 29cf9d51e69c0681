/*
 * Carries paging settings inherited from Pagination plus filter values for a list query; Lombok's
 * @Data generates getters, setters, equals, hashCode and toString.
 */
package com.zenrelix.hrms.model.hrmsmanagerchangeregular;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class HrmsManagerChangeRegularPagination extends Pagination {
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


    private String menuId;

    /**
     * Flow states are kept as a list of integers, so several can be given at once.
     */
    private List<Integer> flowStateEnableList;
}
