package com.zenrelix.oa.model.oaBeforeSaleInquiry;

import com.zenrelix.common.base.Pagination;
import lombok.Data;

/**
 * Lombok generates the accessors, and its equals and hashCode compare only the fields declared
 * here, not the inherited paging fields.
 */
@Data
public class OaBeforeSaleInquiryListQuery extends Pagination {
    private String customerName;//客户
    private String customerType;//客户类
    private String agentName;//客户代理人
    private String customerId;//客户
    private String agentId;//客户代理人
    private String projectType;//项目类型
    private String projectName;//项目名称
    private String projectId;//项目ID
    private String isReporting;//项目是否报备
    private String reportingId;//报备人ID
    private String reportingName;//报备人
    /**
     * Held as text, like every other filter here.
     */
    private String budgetAmount;//预算金额
    private String projectContent;//项目内容
    private String description;//项目描述
    private String supportStaff;//支持人员
    private String companyId;
    private String menuId;
}
