/*
 * Request body for a cancel order that runs as a workflow task: it inherits the flow task fields
 * from FlowTaskRequest and adds the project, the linked consuming order, the serial number, the
 * description, the applicant, the apply date and the detail lines. candidateList has no
 * @JsonProperty, so Jackson names it from its Lombok getter. applyDate is a Long, so it is sent as
 * a number, not as date text.
 */
package com.zenrelix.oa.model.oacancelorders;

import com.zenrelix.workflow.engine.model.flowtask.FlowTaskRequest;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * 销单管理
 *
 */
@Data
public class OaCancelOrdersCrForm extends FlowTaskRequest {
    /**
     * 流程参与者
     **/
    private Map<String, List<String>> candidateList;

    /**
     * 所属项目
     */
    @JsonProperty("projectId")
    private String projectId;

    /**
     * 关联消单
     */
    @JsonProperty("consumingId")
    private String consumingId;

    /**
     * 单号
     */
    @JsonProperty("serialNumber")
    private String serialNumber;

    /**
     * 说明
     */
    @JsonProperty("description")
    private String description;

    /**
     * 申请人
     */
    @JsonProperty("applyUserId")
    private String applyUserId;

    /**
     * 申请日期
     */
    @JsonProperty("applyDate")
    private Long applyDate;

    /**
     * The JSON key oacancelordersList binds to the differently named field cancelOrdersDetailList.
     * Renaming the field leaves the wire format as it is, but changing the annotation changes the
     * key callers must send.
     */
    @JsonProperty("oacancelordersList")
    private List<OacancelOrdersDetailModel> cancelOrdersDetailList;

}
