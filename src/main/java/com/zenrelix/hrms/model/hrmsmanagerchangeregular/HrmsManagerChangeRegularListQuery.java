/*
 * Carries filter values for a list query, with paging inherited from Pagination; Lombok's @Data
 * generates the getters, setters, equals, hashCode and toString.
 */
package com.zenrelix.hrms.model.hrmsmanagerchangeregular;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

@Data
public class HrmsManagerChangeRegularListQuery extends Pagination {
    //员工编号
    private String code;
    //创建时间
    private List<String> creatorTime;
    //创建用户
    private String creatorUserId;
    //入职时间
    private List<String> entryDate;
    //员工类型
    private String userType;
    //实习期工资
    private String trialMoney;
    //正式期工资
    private String formalMoney;
    /**
     * Like creatorTime and entryDate, this date filter is held as a list of strings rather than a
     * single value.
     */
    private List<String> changeDate;
    private String changeType;
    private String userApply;
    //菜单id
    private String menuId;
}
