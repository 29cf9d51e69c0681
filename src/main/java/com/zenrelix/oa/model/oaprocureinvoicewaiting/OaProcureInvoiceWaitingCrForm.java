/*
 * Holds the data for creating a procurement invoice-waiting record, its workflow fields and its
 * detail rows, bound from JSON by Jackson through Lombok-generated accessors.
 */
package com.zenrelix.oa.model.oaprocureinvoicewaiting;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class OaProcureInvoiceWaitingCrForm {
    @JsonProperty("status")
    private Integer status;
    @JsonProperty("flowId")
    private String flowId;
    @JsonProperty("taskId")
    private String taskId;
    @JsonProperty("templateId")
    private String templateId;
    private Map<String, List<String>> candidateList; //流程节点接受人员;
    @JsonProperty("creatorUserId")
    private String creatorUserId;
    @JsonProperty("creatorTime")
    private String creatorTime;
    @JsonProperty("description")
    private String description;
    @JsonProperty("procureCode")
    private String procureCode;
    @JsonProperty("supplierName")
    private String supplierName;
    @JsonProperty("billNumber")
    private String billNumber;
    @JsonProperty("oaProcureInvoiceWaitingDetailList")
    private List<OaProcureInvoiceWaitingDetailModel> oaProcureInvoiceWaitingDetailList;
}
