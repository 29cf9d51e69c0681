/*
 * Holds the parameters for a paged, exportable query of bank-account applications: paging from
 * Pagination, plus a select key, a JSON string, a data type, per-field filters, and name fields
 * alongside several ID or code fields. The creation-time and handling-date filters are lists of
 * strings rather than single values.
 */
package com.zenrelix.oa.model.oafmsbankapply;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * Lombok generates the accessors, equals, hashCode and toString; because callSuper is left at
 * false, two instances with equal fields here but different Pagination fields compare equal.
 */
@Data
public class OaFmsBankApplyPaginationExportModel extends Pagination {
    /**
     * 筛选标识
     */
    private String selectKey;
    /**
     * 查询参数
     */
    private String json;
    /**
     * 转换的数据类型
     */
    private String dataType;
    /**
     * 创建时间
     */
    private List<String> creatorTime;
    /**
     * 创建用户
     */
    private String creatorUserId;
    /**
     * 申请人公司
     */
    private String companyId;
    /**
     * 申请人部门
     */
    private String applyDeptId;
    /**
     * 事由
     */
    private String description;
    /**
     * 开户账目
     */
    private String accountDetails;
    /**
     * 盖章种类
     */
    private String sealType;
    /**
     * 账户性质
     */
    private String accountNature;
    /**
     * 开户户主
     */
    private String accountHolder;
    /**
     * 开户银行
     */
    private String bankName;
    /**
     * 银行账号
     */
    private String bankAccount;
    /**
     * 办理日期
     */
    private List<String> handlingDate;


    /**
     *创建用户
     */
    private String creatorUserName ;
    /**
     * 申请部门
     */
    private String applyDeptName;
    /**
     *盖章类型
     */
    private String sealTypeName;
    /**
     * 开户账目
     */
    private String accountDetailsName;
    /**
     *账户性质
     */
    private String accountNatureName;


    /**
     * 申请标题
     */
    private String applyTitle;
}
