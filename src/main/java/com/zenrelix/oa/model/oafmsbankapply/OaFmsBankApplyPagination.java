/*
 * Carries the query criteria for paging through bank-account applications: ids, names, codes, free
 * text and two time filters, each held as a list of strings, on top of the paging fields inherited
 * from Pagination.
 */
package com.zenrelix.oa.model.oafmsbankapply;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * Lombok generates accessors, equals, hashCode and toString from this class's own fields only, so
 * the inherited paging fields are left out of equality and printing.
 */
@Data
public class OaFmsBankApplyPagination extends Pagination {
    /**
     * 创建时间
     */
    private List<String> creatorTime;
    /**
     * 创建用户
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
     * 业务说明
     */
    private String description;
    /**
     * 账号详情
     */
    private String accountDetails;
    /**
     * 印章类型
     */
    private String sealType;
    /**
     * 账号性质
     */
    private String accountNature;
    /**
     * 账户户主
     */
    private String accountHolder;
    /**
     * 开户银行名称
     */
    private String bankName;
    /**
     * 银行账号
     */
    private String bankAccount;
    /**
     * 办理时间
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
     * 印章类型
     */
    private String sealTypeName;
    /**
     * 账号详情
     */
    private String accountDetailsName;
    /**
     * 账号性质
     */
    private String accountNatureName;
    /**
     * 申请抬头
     */
    private String applyTitle;

    /**
     * Menu identifier sent along with the filters.
     */
    private String menuId;

}
