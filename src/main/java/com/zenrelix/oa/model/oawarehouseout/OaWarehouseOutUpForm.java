/*
 * Carries the fields of a warehouse-out request as a flat, JSON-bound form: workflow data
 * (approval status, task, flow, template, candidates, creator) followed by business fields for
 * customer, project, delivery, payment, contract and attachments. Every value is held as text
 * except the Integer status and the candidate map, so dates and yes/no flags are neither parsed
 * nor checked here.
 */
package com.zenrelix.oa.model.oawarehouseout;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * Lombok generates getters, setters, equals, hashCode and toString. With no final fields it keeps
 * the implicit no-argument constructor that Jackson needs to build the object.
 */
@Data
public class OaWarehouseOutUpForm {

    private String id;

    //审批状态
    @JsonProperty("status")
    private Integer status;

    // 任务id
    @JsonProperty("taskId")
    private String taskId;

    // 工作流id
    @JsonProperty("flowId")
    private String flowId;

    @JsonProperty("templateId")
    private String templateId;

    /**
     * 候选人
     */
    private Map<String, List<String>> candidateList;

    // 创建人id
    @JsonProperty("creatorUserId")
    private String creatorUserId;

    // 创建时间
    @JsonProperty("creatorTime")
    private String creatorTime;

    //客户名称
    @JsonProperty("customerName")
    private String customerName;

    //客户名称编码
    @JsonProperty("customerId")
    private String customerId;

    //项目名称
    @JsonProperty("projectName")
    private String projectName;

    //项目名称ID
    @JsonProperty("projectId")
    private String projectId;

    //商务接口人
    @JsonProperty("bussinessName")
    private String bussinessName;

    //归属部门
    @JsonProperty("belongDept")
    private String belongDept;

    //商务大区
    @JsonProperty("bussinessArea")
    private String bussinessArea;

    //交货日期
    @JsonProperty("deliveryDate")
    private String deliveryDate;

    //审核商务
    @JsonProperty("approvedBy")
    private String approvedBy;

    //是否收到回款
    @JsonProperty("isBackMoney")
    private String isBackMoney;

    //是否收到合同回款
    @JsonProperty("isBackContract")
    private String isBackContract;

    //产品类型
    @JsonProperty("productType")
    private String productType;

    //合同类型
    @JsonProperty("contractType")
    private String contractType;

    //出库附件
    @JsonProperty("attachmentsOut")
    private String attachmentsOut;

    //备注信息以及特殊情况的说明
    @JsonProperty("description")
    private String description;

    //备货提货号附件
    @JsonProperty("attachmentsProduct")
    private String attachmentsProduct;

    //询价单附件
    @JsonProperty("attachmentsInquiry")
    private String attachmentsInquiry;

    //合同附件
    @JsonProperty("attachmentsContract")
    private String attachmentsContract;

    //交货日期内容
    @JsonProperty("deliveryDateContent")
    private String deliveryDateContent;
}
