/*
 * Holds the query parameters for listing project acceptance confirmation receipts, extending
 * Pagination with string filters for project, contract, customer, amounts and staff. Creation and
 * modification times are lists of strings rather than single values.
 */
package com.zenrelix.oa.model.oaProjectAcceptanceConfirmedReceipt;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 * Lombok generates accessors, equals, hashCode and toString; by default equals and hashCode ignore
 * the inherited Pagination fields.
 */
@Data
public class OaProjectAcceptanceConfirmedReceiptPagination extends Pagination {
    /**
     * 项目ID
     */
    private String projectId;
    /**
     * 项目编码
     */
    private String projectCode;
    /**
     * 项目名称
     */
    private String projectName;
    /**
     * 合同
     */
    private String contractId;
    /**
     * 合同编号
     */
    private String contractCode;
    /**
     * 合同名称
     */
    private String contractName;
    /**
     * 客户
     */
    private String customerId;
    /**
     * 合同金额
     */
    private String contractAmount;
    /**
     * 销售负责人
     */
    private String salerId;
    /**
     * 销售助理
     */
    private String salerAssistant;
    /**
     * 项目负责人
     */
    private String projectHeader;
    /**
     * 已回款金额
     */
    private String returnAmount;
    /**
     * 合同类别
     */
    private String contractType;
    /**
     * 描述
     */
    private String description;
    /**
     * 创建人
     */
    private String creatorUserId;
    /**
     * 创建时间
     */
    private List<String> creatorTime;
    /**
     * 修改人
     */
    private String lastModifyUserId;
    /**
     * 修改时间
     */
    private List<String> lastModifyTime;

    /**
     * Held as a plain string with generated accessors, like the other fields.
     */
    private String menuId;
}
