/*
 * Holds the data of one process form as a plain carrier that Jackson reads from and writes to
 * JSON, each annotated field bound to the key of the same name. Lombok's @Data generates the
 * accessors, equals, hashCode and toString, so the class has no logic and needs no call order.
 */
package com.zenrelix.oa.model.oawarehouseout;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * 流程表单信息
 *
 */
@Data
public class OaWarehouseOutCrForm {
    /**
     * Integer rather than int, so a body without status leaves null instead of 0.
     */
    @JsonProperty("status")
    private Integer status ;
    @JsonProperty("taskId")
    private String taskId ;
    @JsonProperty("flowId")
    private String flowId ;
    @JsonProperty("templateId")
    private String templateId ;
    private Map<String, List<String>> candidateList;
    @JsonProperty("creatorUserId")
    private String creatorUserId ;
    @JsonProperty("creatorTime")
    private String creatorTime ;
    @JsonProperty("customerName")
    private String customerName ;
    @JsonProperty("customerId")
    private String customerId ;
    @JsonProperty("projectName")
    private String projectName ;
    @JsonProperty("projectId")
    private String projectId ;
    @JsonProperty("bussinessName")
    private String bussinessName ;
    @JsonProperty("belongDept")
    private String belongDept ;
    @JsonProperty("bussinessArea")
    private String bussinessArea ;
    @JsonProperty("deliveryDate")
    private String deliveryDate ;
    @JsonProperty("approvedBy")
    private String approvedBy ;
    @JsonProperty("isBackMoney")
    private String isBackMoney ;
    @JsonProperty("isBackContract")
    private String isBackContract ;
    @JsonProperty("productType")
    private String productType ;
    @JsonProperty("contractType")
    private String contractType ;
    /**
     * Each attachment field holds one string.
     */
    @JsonProperty("attachmentsOut")
    private String attachmentsOut ;
    @JsonProperty("description")
    private String description ;
    @JsonProperty("attachmentsProduct")
    private String attachmentsProduct ;
    @JsonProperty("attachmentsInquiry")
    private String attachmentsInquiry ;
    @JsonProperty("attachmentsContract")
    private String attachmentsContract ;
    @JsonProperty("deliveryDateContent")
    private String deliveryDateContent ;
}
