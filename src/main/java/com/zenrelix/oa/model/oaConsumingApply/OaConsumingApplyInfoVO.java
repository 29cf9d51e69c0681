/*
 * Holds a reception application as returned for display. It repeats the creation form's fields,
 * adds the record id, and adds display names beside the sale manager, customer and project IDs,
 * which the form sends only as IDs. Like the form, it is a Lombok @Data bean whose properties
 * Jackson writes under the quoted keys, and it has no logic of its own.
 */
package com.zenrelix.oa.model.oaConsumingApply;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

/**
 * 接待申请信息
 *
 */
@Data
public class OaConsumingApplyInfoVO {
    /**
     * 接待ID
     */
    @JsonProperty("id")
    private String id;

    /**
     * 合同ID
     */
    @JsonProperty("contractId")
    private String contractId;

    /**
     * 合同编码
     */
    @JsonProperty("contractCode")
    private String contractCode;

    /**
     * 销售经理ID
     */
    @JsonProperty("saleManager")
    private String saleManager;

    /**
     * 销售经理
     */
    @JsonProperty("saleManagerName")
    private String saleManagerName;

    /**
     * 合同档次
     */
    @JsonProperty("contractLevel")
    private String contractLevel;

    /**
     * 客户ID
     */
    @JsonProperty("customerId")
    private String customerId;

    /**
     * 客户
     */
    @JsonProperty("customerName")
    private String customerName;

    /**
     * 立项ID
     */
    @JsonProperty("projectId")
    private String projectId;

    /**
     * 立项项目
     */
    @JsonProperty("projectName")
    private String projectName;

    /**
     * 项目编号
     */
    @JsonProperty("projectCode")
    private String projectCode;

    /**
     * 项目经理
     */
    @JsonProperty("projectManager")
    private String projectManager;

    /**
     * 活动内容
     */
    @JsonProperty("description")
    private String description;

    /**
     * 申请人
     */
    @JsonProperty("applyPerson")
    private String applyPerson;

    /**
     * 申请日期
     */
    @JsonProperty("applyDate")
    private Long applyDate;

    /**
     * Holds the meal detail rows with the same element type as the creation form's list, so a row
     * read back here has the shape the form submitted, and one model change affects both.
     */
    @JsonProperty("oaConsumingDetailList")
    private List<OaConsumingDetailModel> oaConsumingDetailList;

}
