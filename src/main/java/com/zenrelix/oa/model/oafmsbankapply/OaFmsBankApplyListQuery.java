/*
 * Holds the filter criteria for a paged list query of bank account opening applications,
 * inheriting paging fields from Pagination. Lombok's @Data generates getters, setters, equals,
 * hashCode and toString for every field. The application time and handling date are lists of
 * strings that can carry several values, while each other filter is a single string.
 */
package com.zenrelix.oa.model.oafmsbankapply;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * 银行开户管理
 */
@Data
public class OaFmsBankApplyListQuery extends Pagination {

    /**
     * 申请时间
     */
    private List<String> creatorTime;

    /**
     * 申请人
     */
    private String creatorUserId;
    /**
     * 所属公司
     */
    private String companyId;
    /**
     * 部门
     */
    private String applyDeptId;
    /**
     * Lombok builds getDescription and setDescription from this name, so renaming it changes the
     * accessors that callers use.
     */
    private String description;
    /**
     * 开户明细
     */
    private String accountDetails;
    /**
     * 开户方式
     */
    private String sealType;
    /**
     * 开户性质
     */
    private String accountNature;
    /**
     * 开户账户类型
     */
    private String accountHolder;

    /**
     * 银行名称
     */
    private String bankName;
    /**
     * 开户账户
     */
    private String bankAccount;
    /**
     * 办理日期
     */
    private List<String> handlingDate;
    /**
     * 申请人
     */
    private String creatorUserName;
    /**
     * 申请部门
     */
    private String applyDeptName;
    /**
     * 开户方式
     */
    private String sealTypeName;

    /**
     * 开户明细
     */
    private String accountDetailsName;
    /**
     * 开户性质
     */
    private String accountNatureName;
    /**
     * 银行开户标题
     */
    private String applyTitle;

    //源数据id
    private String menuId;
}
