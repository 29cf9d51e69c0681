/*
 * Plain data holder that Jackson binds from JSON: workflow identifiers, creator and header fields,
 * and nested detail rows, with Lombok's @Data generating accessors, equals, hashCode and toString.
 */
package com.zenrelix.oa.model.oaprocureinvoicewaiting;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class OaProcureInvoiceWaitingUpForm {

    private String id;

    @JsonProperty("status")
    private Integer status;

    @JsonProperty("flowId")
    private String flowId;

    @JsonProperty("taskId")
    private String taskId;

    @JsonProperty("templateId")
    private String templateId;

    private Map<String, List<String>> candidateList;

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

    /**
     * Left null when the JSON omits this key, so check before iterating.
     */
    @JsonProperty("oaProcureInvoiceWaitingDetailList")
    private List<OaProcureInvoiceWaitingDetailModel> oaProcureInvoiceWaitingDetailList;

}
