/*
 * Holds the paging settings inherited from Pagination plus the filter values for listing or
 * exporting project acceptance confirmation receipts. Lombok's @Data generates the getters,
 * setters, equals, hashCode and toString, so callers fill and read fields through those accessors.
 */
package com.zenrelix.oa.model.oaProjectAcceptanceConfirmedReceipt;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

import java.util.List;

/**
 *
 * 项目验收确认回执
 *
 */
@Data
public class OaProjectAcceptanceConfirmedReceiptPaginationExportModel extends Pagination {

    /**
     * Unlike most fields below, these first three carry no label; each is a plain String and stays
     * null until set.
     */
    private String selectKey;

    private String json;

    private String dataType;

    /**
     * 项目
     */
    private String projectId;

    /**
     * 项目
     */
    private String projectCode;

    /**
     * 项目
     */
    private String projectName;

    /**
     * 合同
     */
    private String contractId;

    /**
     * 合同
     */
    private String contractCode;

    /**
     * 合同
     */
    private String contractName;

    /**
     * 客户
     */
    private String customerId;

    /**
     * 合同金额（元）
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
     * 回款（元）
     */
    private String returnAmount;

    /**
     * 合同类型
     */
    private String contractType;

    /**
     * Holds no label in its comment.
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
}
