package com.zenrelix.oa.model.oaBeforeSaleInquiry;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * 售前询价查询条件
 */
@Data
public class OaBeforeSaleInquiryPagination extends Pagination {

    /** 代理商id */
    private String agentId;
    /** 代理商名称 */
    private String agentName;
    /** 预算金额 */
    private String budgetAmount;
    /** 所属公司 */
    private String companyId;
    /** 客户id */
    private String customerId;
    /** 客户名称 */
    private String customerName;
    /** 客户类型 */
    private String customerType;
    /** 说明 */
    private String description;
    /** 是否报备 */
    private String isReporting;
    /** 物料名称 */
    private String materialName;
    /** 项目内容 */
    private String projectContent;
    /** 项目id */
    private String projectId;
    /** 项目名称 */
    private String projectName;
    /** 项目类型 */
    private String projectType;
    /** 报备id */
    private String reportingId;
    /** 报备名称 */
    private String reportingName;
    /** 支持人员 */
    private String supportStaff;
}
